package unnamed

/**
 * Genders are serialized under the lowercase names given in JsonName.
 */
enum class Gender {

    @JsonName("male")
    MALE,

    @JsonName("female")
    FEMALE
}
