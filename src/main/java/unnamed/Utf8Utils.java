/*
 * Counts the UTF-8 bytes a String needs, packs up to three bytes at the end of an input into one
 * int, and holds a shared processor chosen once when the class loads.
 */
package unnamed;

public abstract class Utf8Utils {
    /**
     * Variant 1 needs unsafe memory access, unsafe array access and an unrestricted runtime; if
     * any of these is missing, variant 0 is used.
     */
    public static final Logger2 processor = (UnsafeSupport.memoryAccessible && UnsafeSupport.arrayAccessible && !RuntimeInfo.isRestricted()) ? new Utf8Processor(1) : new Utf8Processor(0);

    public static int decodeTrailingBytes(byte[] bytes, int index, int limit) {
        int decoded;
        byte b = bytes[index - 1];
        // remaining must be 0, 1 or 2, and any other value throws AssertionError; with nothing
        // left, a first byte above -12 gives -1 and any other byte is returned itself.
        int remaining = limit - index;
        if (remaining == 0) {
            return b > -12 ? -1 : b;
        }
        if (remaining == 1) {
            decoded = decodeTwoBytes(b, bytes[index]);
        } else {
            if (remaining != 2) {
                throw new AssertionError();
            }
            decoded = decodeThreeBytes(b, bytes[index], bytes[index + 1]);
        }
        return decoded;
    }

    public static int utf8Length(String s) {
        int length = s.length();
        int extra = 0;
        int index = 0;
        // total starts at one byte per char; the loops add one byte for each char from 128 to
        // 2047, two for each char from 2048 up, and two for each surrogate pair, whose low half is
        // then skipped, so "aé€" gives 3 + 1 + 2 = 6.
        while (index < length && s.charAt(index) < 128) {
            index++;
        }
        int total = length;
        while (true) {
            if (index >= length) {
                break;
            }
            char c = s.charAt(index);
            if (c < 2048) {
                total += (127 - c) >>> 31;
                index++;
            } else {
                int fullLength = s.length();
                while (index < fullLength) {
                    char next = s.charAt(index);
                    if (next < 2048) {
                        extra += (127 - next) >>> 31;
                    } else {
                        extra += 2;
                        if ('\ud800' <= next && next <= 57343) {
                            // A surrogate must start a valid pair.
                            if (Character.codePointAt(s, index) < 65536) {
                                throw new UnpairedSurrogateException(index, fullLength);
                            }
                            index++;
                        }
                    }
                    index++;
                }
                total += extra;
            }
        }
        // A sum beyond the int range wraps below length, and the message adds 4294967296 to show
        // the true count.
        if (total < length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L));
        }
        return total;
    }

    public static int decodeTwoBytes(int first, int second) {
        // A first byte above -12 or a second byte above -65 gives -1; otherwise the second byte is
        // shifted 8 bits left and XORed with the first.
        return (first > -12 || second > -65) ? -1 : (second << 8) ^ first;
    }

    public static int decodeThreeBytes(int first, int second, int third) {
        return (first > -12 || second > -65 || third > -65) ? -1 : ((second << 8) ^ first) ^ (third << 16);
    }
}
