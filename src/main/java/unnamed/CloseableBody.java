/*
 * Abstract Closeable whose subclasses supply a BodyReader and a header SourceStream.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBody implements Closeable {
    public abstract BodyReader getBody();

    public abstract SourceStream getHeaders();
}
