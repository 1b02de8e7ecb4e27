/*
 * Turns a File into a key: its path, or, when a is true, path, ':' and lastModified, such as
 * /tmp/x:1234.
 */
package unnamed;

import java.io.File;

public final class qA implements ZS {
    public final boolean a;

    public qA(boolean z) {
        this.a = z;
    }

    @Override
    public final String a(Object obj, n80 options) {
        File file = (File) obj;
        if (!this.a) {
            return file.getPath();
        }
        return file.getPath() + ':' + file.lastModified();
    }
}
