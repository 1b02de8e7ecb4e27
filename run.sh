#!/usr/bin/env bash
# ./run.sh test   - builds and runs the tests
# ./run.sh start  - builds and starts the program under Robolectric with the Dart-side driver on standard input
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q -DfetchAars initialize >&2
case "${1:-test}" in
  test) mvn -B test ;;
  start)
    mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt >&2
    exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
      -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" org.junit.runner.JUnitCore start.StartDriver ;;
  *) echo "usage: $0 test|start" >&2; exit 2 ;;
esac
