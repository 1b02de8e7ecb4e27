/*
 * Answers SAX entity lookups by passing the public and system identifiers to Tika's XML reader
 * utilities.
 */
package unnamed;

import org.apache.tika.utils.XMLReaderUtils;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class SafeEntityResolver implements EntityResolver {
    @Override
    public final InputSource resolveEntity(String str, String str2) {
        return XMLReaderUtils.a(str, str2);
    }
}
