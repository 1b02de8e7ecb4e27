/*
 * Base of a JSON tree whose accessors either return this element as a more specific node or fail.
 * Scalar getters throw UnsupportedOperationException naming the runtime class unless a subclass
 * overrides them. The final getAsJson casts throw IllegalStateException carrying the element's
 * JSON text when the type differs. toString serializes the element through a JSON writer into a
 * string.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonElement {
    public boolean getAsBoolean() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public final JsonArray getAsJsonArray() {
        if (this instanceof JsonArray) {
            return (JsonArray) this;
        } else {
            // Building this message calls toString, so the whole element is serialized into the
            // exception text.
            throw new IllegalStateException("Not a JSON Array: " + this);
        }
    }

    public final JsonPrimitive getAsJsonPrimitive() {
        if (this instanceof JsonPrimitive) {
            return (JsonPrimitive) this;
        } else {
            throw new IllegalStateException("Not a JSON Primitive: " + this);
        }
    }

    public final Element getAsJsonObject() {
        if (this instanceof Element) {
            return (Element) this;
        } else {
            throw new IllegalStateException("Not a JSON Object: " + this);
        }
    }

    public Number getAsNumber() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            JsonTextWriter jsonWriter = new JsonTextWriter(Checks.appendableWriter(stringBuilder));
            jsonWriter.mode = 1;
            com.google.gson.internal.bind.b.z.write(jsonWriter, this);
            return stringBuilder.toString();
        } catch (IOException e) {
            // Writing into an in-memory StringBuilder is not expected to raise IOException, so any
            // that occurs is turned into an AssertionError.
            throw new AssertionError(e);
        }
    }
}
