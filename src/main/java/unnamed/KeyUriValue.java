/*
 * Value type holding a name and an int kind, used in several roles: shared constants, a
 * codec-string result, a range matcher, an action source and a joiner that uses the name as
 * separator. Constructors store only name and kind, and every behaviour reads just those two
 * fields. toString returns the bare name for kinds 0 to 15, wraps it in angle brackets for kind
 * 21, and uses Object's form otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class KeyUriValue implements ActionSource, Configurable, RangeMatcher {

    public final String name;

    @Override
    public Object getSelf() {
        return this;
    }

    /**
     * Names repeat across kinds (CRUNCHY exists for kinds 0, 2 to 6 and 15), and equals is not
     * overridden, so constants are told apart by identity.
     */
    public static final KeyUriValue CRUNCHY_V0 = new KeyUriValue("CRUNCHY", 0, false),
            TINK_V0 = new KeyUriValue("TINK", 0, false),
            LEGACY_V0 = new KeyUriValue("LEGACY", 0, false),
            NO_PREFIX_V0 = new KeyUriValue("NO_PREFIX", 0, false),
            SHA1_V1 = new KeyUriValue("SHA1", 1, false),
            SHA224_V1 = new KeyUriValue("SHA224", 1, false),
            SHA256_V1 = new KeyUriValue("SHA256", 1, false),
            SHA384_V1 = new KeyUriValue("SHA384", 1, false),
            SHA512_V1 = new KeyUriValue("SHA512", 1, false),
            CRUNCHY_V2 = new KeyUriValue("CRUNCHY", 2, false),
            NO_PREFIX_V2 = new KeyUriValue("NO_PREFIX", 2, false),
            TINK_V2 = new KeyUriValue("TINK", 2, false);
    public static final KeyUriValue CRUNCHY_V3 = new KeyUriValue("CRUNCHY", 3, false),
            NO_PREFIX_V3 = new KeyUriValue("NO_PREFIX", 3, false),
            TINK_V3 = new KeyUriValue("TINK", 3, false),
            CRUNCHY_V4 = new KeyUriValue("CRUNCHY", 4, false),
            NO_PREFIX_V4 = new KeyUriValue("NO_PREFIX", 4, false),
            TINK_V4 = new KeyUriValue("TINK", 4, false),
            CRUNCHY_V5 = new KeyUriValue("CRUNCHY", 5, false),
            NO_PREFIX_V5 = new KeyUriValue("NO_PREFIX", 5, false),
            TINK_V5 = new KeyUriValue("TINK", 5, false),
            CRUNCHY_V6 = new KeyUriValue("CRUNCHY", 6, false),
            NO_PREFIX_V6 = new KeyUriValue("NO_PREFIX", 6, false),
            TINK_V6 = new KeyUriValue("TINK", 6, false),
            FULL = new KeyUriValue("FULL", 7, false),
            NONE = new KeyUriValue("NONE", 7, false),
            FLAT = new KeyUriValue("FLAT", 8, false),
            HALF_OPENED = new KeyUriValue("HALF_OPENED", 8, false);
    public static final KeyUriValue FOLD = new KeyUriValue("FOLD", 9, false),
            HINGE = new KeyUriValue("HINGE", 9, false),
            DESTROYED = new KeyUriValue("DESTROYED", 10, false),
            DISABLED = new KeyUriValue("DISABLED", 10, false),
            ENABLED = new KeyUriValue("ENABLED", 10, false),
            ASSUME_AES_EAX = new KeyUriValue("ASSUME_AES_EAX", 12, false),
            ASSUME_AES_GCM_SIV = new KeyUriValue("ASSUME_AES_GCM_SIV", 12, false),
            ASSUME_AES_GCM = new KeyUriValue("ASSUME_AES_GCM", 12, false),
            ASSUME_AES_CTR_HMAC = new KeyUriValue("ASSUME_AES_CTR_HMAC", 12, false),
            ASSUME_CHACHA20POLY1305 = new KeyUriValue("ASSUME_CHACHA20POLY1305", 12, false),
            ASSUME_XCHACHA20POLY1305 = new KeyUriValue("ASSUME_XCHACHA20POLY1305", 12, false);
    public static final KeyUriValue TINK_V15 = new KeyUriValue("TINK", 15, false),
            CRUNCHY_V15 = new KeyUriValue("CRUNCHY", 15, false),
            NO_PREFIX_V15 = new KeyUriValue("NO_PREFIX", 15, false),
            TINK_V14 = new KeyUriValue("TINK", 14, false),
            NO_PREFIX_V14 = new KeyUriValue("NO_PREFIX", 14, false),
            TINK_V13 = new KeyUriValue("TINK", 13, false),
            NO_PREFIX_V13 = new KeyUriValue("NO_PREFIX", 13, false),
            TINK_V11 = new KeyUriValue("TINK", 11, false),
            NO_PREFIX_V11 = new KeyUriValue("NO_PREFIX", 11, false);
    public final int kind;

    public KeyUriValue(String str, int i, boolean flag) {
        this.kind = i;
        this.name = str;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return this.name;
            case 1:
                return this.name;
            case 2:
                return this.name;
            case 3:
                return this.name;
            case 4:
                return this.name;
            case 5:
                return this.name;
            case 6:
                return this.name;
            case 7:
                return this.name;
            case 8:
                return this.name;
            case 9:
                return this.name;
            case 10:
                return this.name;
            case 11:
                return this.name;
            case 12:
                return this.name;
            case 13:
                return this.name;
            case 14:
                return this.name;
            case 15:
                return this.name;
            // Kind 21 is the only one rendered differently: the name x prints as <x>.
            case 21:
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                sb.append((Object) this.name);
                sb.append('>');
                return sb.toString();
            // Reached for kinds 16 to 20 and any other value, including results of
            // parseCodecString, whose codec string is then available only through getName.
            default:
                return super.toString();
        }
    }

    /**
     * Skips 2 bytes, takes i from the top seven bits of the next byte, and builds level from the
     * top five bits of the byte after, with the first byte's low bit as value 32.
     */
    public static KeyUriValue parseCodecString(ParsableByteArray parsableByteArray) {
        parsableByteArray.skipBytes(2);
        int profileByte = parsableByteArray.readUnsignedByte();
        int i = profileByte >> 1;
        // For example, bytes 0x0B then 0x40 give i = 11 >> 1 = 5 and level = (64 >> 3) | 32 = 8 |
        // 32 = 40, producing dvhe.05.40.
        int level = (parsableByteArray.readUnsignedByte() >> 3) | (32 & (profileByte << 5));
        String codec = "dvhe";
        // i of 4, 5 or 7 maps to dvhe, 8 to hev1 and 9 to avc3; any other i returns null.
        if (!(i == 4 || i == 5)) {
            if (i == 7) {
                codec = "dvhe";
            } else if (i == 8) {
                codec = "hev1";
            } else if (i != 9) {
                return null;
            } else {
                codec = "avc3";
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(codec);
        sb.append(".0");
        sb.append(i);
        // Level is padded to two digits: 6 gives .06 and 13 gives .13. i always gets a leading 0,
        // so 9 gives .09.
        sb.append(level >= 10 ? "." : ".0");
        sb.append(level);
        return new KeyUriValue(sb.toString(), 16, false);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void configure(ConfigBuilder configBuilder) {
    }

    /**
     * Each case stores the name the same way, so only kind records which value was passed.
     */
    public KeyUriValue(String str, int i) {
        this.kind = i;
        switch (i) {
            case 19:
                this.name = str;
                return;
            case 20:
                this.name = str;
                return;
            default:
                this.name = str;
                return;
        }
    }

    /**
     * Compares the half-open range from i to i2 with name. A mismatch returns true and leaves
     * matchState alone. A match keeps the low two flag bits, clears the rest, adds 4 and returns
     * false; for example, flags 11 become 7.
     */
    @Override
    public boolean matchRange(CharSequence charSequence, int i, int i2, MatchState matchState) {
        if (!TextUtils.equals(charSequence.subSequence(i, i2), this.name)) {
            return true;
        }
        matchState.flags = (matchState.flags & 3) | 4;
        return false;
    }

    /**
     * Logs the click, then returns an Action carrying name and a DispatchCallable built over
     * keystore.
     */
    @Override
    public Action createAction(AndroidKeystore keystore) {
        Logger2.logInfo(this, "In-app for push activation was clicked");
        return new Action("", this.name, true, new DispatchCallable(keystore, 0));
    }

    /**
     * Writes the elements with name between each pair and nothing before the first or after the
     * last. A null element throws NullPointerException after the earlier elements were appended.
     * StringBuilder's append never throws IOException, so the catch exists only for Appendable's
     * signature.
     */
    public void appendJoined(StringBuilder sb, Iterator<?> it) {
        try {
            if (it.hasNext()) {
                Object next = it.next();
                Objects.requireNonNull(next);
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) this.name);
                    Object following = it.next();
                    Objects.requireNonNull(following);
                    ((Appendable) sb).append(following instanceof CharSequence ? (CharSequence) following : following.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * An empty list gives an empty string. With name "-", the list a, b, c gives a-b-c.
     */
    public String join(List<?> list) {
        Iterator<?> it = list.iterator();
        StringBuilder sb = new StringBuilder();
        this.appendJoined(sb, it);
        return sb.toString();
    }
}
