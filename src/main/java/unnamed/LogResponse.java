/*
 * Reads nextRequestWaitMillis from a JSON object into an immutable long, with equality, hashing
 * and string form based on that value.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponse parse(BufferedReader buffered) throws IOException {
        JsonReader jsonReader = new JsonReader(buffered);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The first field with this name wins; fields before it are skipped and fields
                // after it are never read, so {"a":1,"nextRequestWaitMillis":"500"} yields 500.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // Both a quoted number and a bare number are accepted; a non-numeric string
                    // makes Long.parseLong throw NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return new LogResponse(Long.parseLong(jsonReader.nextString()));
                    }
                    return new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the field, including an empty object.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof LogResponse) && this.waitMillis == ((LogResponse) obj).waitMillis;
    }

    @Override
    public final int hashCode() {
        long j = this.waitMillis;
        // Folds the high 32 bits into the low ones, then XORs with 1000003; a wait of 1 hashes to
        // 1000002.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LogResponse{nextRequestWaitMillis=").append(this.waitMillis).append("}").toString();
    }
}
