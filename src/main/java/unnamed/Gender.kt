package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Genders are serialized under the lowercase names given in SerializedName.
 */
enum class Gender {

    @SerializedName("male")
    MALE,

    @SerializedName("female")
    FEMALE
}
