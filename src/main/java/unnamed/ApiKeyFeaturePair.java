/*
 * Pairs an ApiKey with a Feature as one value whose equality, hash and text form all come from
 * both fields, so two pairs with equal parts match as keys in hash-based collections.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.util.Arrays;

public final class ApiKeyFeaturePair {
    public final Feature feature;
    public final ApiKey key;

    public ApiKeyFeaturePair(ApiKey featureApiKey, Feature feature2) {
        this.key = featureApiKey;
        this.feature = feature2;
    }

    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof ApiKeyFeaturePair)) {
            ApiKeyFeaturePair other = (ApiKeyFeaturePair) obj;
            if (ObjectsUtil.equal(this.key, other.key) && ObjectsUtil.equal(this.feature, other.feature)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashes key then feature in that fixed order, so pairs that are equal under equals hash
        // alike.
        Object[] values = {this.key, this.feature};
        return Arrays.hashCode(values);
    }

    public final String toString() {
        MultiHandler helper = new MultiHandler(this);
        helper.addEntry(this.key, "key");
        helper.addEntry(this.feature, "feature");
        return helper.toString();
    }
}
