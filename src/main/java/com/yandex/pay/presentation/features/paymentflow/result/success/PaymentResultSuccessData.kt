/*
 * Holds the details of a successful payment result as an Android Parcelable, and converts its
 * card, SBP token and split plan parts into model types. Each nested class writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in exactly that order, so each writer
 * and reader pair forms one binary layout. A nested object that may be null is preceded by an int
 * presence flag: 0 means null, and 1 means the object follows. Enums travel by constant name. The
 * outer writer and reader call the nested ones in sequence, so an order change in one writer
 * without the same change in its reader shifts every later read in the whole parcel.
 */
package com.yandex.pay.presentation.features.paymentflow.result.success

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import unnamed.UserSbpTokenModel
import unnamed.BankFlags
import unnamed.BankLogoImages
import unnamed.ImageUrl
import com.yandex.pay.base.core.models.cards.CardNetwork
import unnamed.SplitPaymentStatus
import com.yandex.pay.CurrencyCode
import unnamed.SplitPaymentModel
import unnamed.SplitPlanModel
import unnamed.SplitConstructorId
import unnamed.SplitPlanColors
import unnamed.SbpBankTitle
import unnamed.UserCardModel

/**
 * Currency, merchant, cart, prepayment flag and meta info are always present. Cashback, split
 * details, toggle state, card and SBP token may be null, and the defaults let callers leave them
 * out.
 */
data class PaymentResultSuccessData(
    val currencyCode: CurrencyCode,
    val merchantName: String,
    val cart: Cart,
    val isPrepayment: Boolean,
    val cashback: Cashback? = null,
    val splitDiscount: BigDecimal? = null,
    val splitPlan: SplitPlan? = null,
    val isToggleEnable: Boolean? = null,
    val userCard: UserCard? = null,
    val userSbpToken: UserSbpToken? = null,
    val metaInfo: MetaInfo,
) : Parcelable {

    /**
     * Nothing here writes file descriptors, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes fields in declaration order, and createFromParcel must read them in the same order. A
     * Parcel stores no field names, so a mismatch misreads every value after it without raising an
     * error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The currency is stored by constant name and read back with valueOf. Renaming a
        // CurrencyCode constant therefore breaks parcels written under the old name, because
        // valueOf throws IllegalArgumentException for an unknown name.
        parcel.writeString(currencyCode.name)
        parcel.writeString(merchantName)
        // Nested Parcelables are written inline rather than through writeParcelable, so no class
        // name is stored. The reader must call the matching CREATOR directly, at the same
        // position.
        cart.writeToParcel(parcel, flags)
        parcel.writeInt(if (isPrepayment) 1 else 0)
        // This is the presence flag for cashback. It is 0 when cashback is absent, with nothing
        // after it, or 1 followed by the cashback fields.
        if (cashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashback.writeToParcel(parcel, flags)
        }
        // writeSerializable accepts null itself, so the discount needs no separate flag. The
        // reader casts the result back to a nullable BigDecimal.
        parcel.writeSerializable(splitDiscount)
        if (splitPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            splitPlan.writeToParcel(parcel, flags)
        }
        // The nullable Boolean takes one or two ints: null gives [0], true gives [1, 1], and false
        // gives [1, 0].
        if (isToggleEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isToggleEnable) 1 else 0)
        }
        if (userCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userCard.writeToParcel(parcel, flags)
        }
        if (userSbpToken == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userSbpToken.writeToParcel(parcel, flags)
        }
        // Meta info is non-null and comes last, with no presence flag.
        metaInfo.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<PaymentResultSuccessData> {
        /**
         * Reads in the same order as writeToParcel. The !! on the string reads throws
         * NullPointerException if the parcel held null where a non-null field is expected.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentResultSuccessData(
            currencyCode = CurrencyCode.valueOf(parcel.readString()!!),
            merchantName = parcel.readString()!!,
            cart = Cart.CREATOR.createFromParcel(parcel),
            isPrepayment = parcel.readInt() != 0,
            cashback = when (parcel.readInt()) {
                // Any non-zero flag counts as present, which matches the 1 the writer uses.
                0 -> null
                else -> Cashback.CREATOR.createFromParcel(parcel)
            },
            splitDiscount = parcel.readSerializable() as BigDecimal?,
            splitPlan = when (parcel.readInt()) {
                0 -> null
                else -> SplitPlan.CREATOR.createFromParcel(parcel)
            },
            isToggleEnable = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readInt() != 0
            },
            userCard = when (parcel.readInt()) {
                0 -> null
                else -> UserCard.CREATOR.createFromParcel(parcel)
            },
            userSbpToken = when (parcel.readInt()) {
                0 -> null
                else -> UserSbpToken.CREATOR.createFromParcel(parcel)
            },
            metaInfo = MetaInfo.CREATOR.createFromParcel(parcel),
        )

        /**
         * The Parcelable contract requires this for arrays, and every element starts as null.
         */
        override fun newArray(size: Int): Array<PaymentResultSuccessData?> = arrayOfNulls(size)
    }

    /**
     * Holds two outcome flags, each stored as an int of 0 or 1. Both default to false.
     */
    data class MetaInfo(
        val isTransactionStateSuccess: Boolean = false,
        val isPaymentFinished: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isTransactionStateSuccess) 1 else 0)
            parcel.writeInt(if (isPaymentFinished) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MetaInfo> {
            override fun createFromParcel(parcel: Parcel) = MetaInfo(
                isTransactionStateSuccess = parcel.readInt() != 0,
                isPaymentFinished = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<MetaInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds an SBP payment method: a bank name in two languages and an optional logo.
     */
    data class UserSbpToken(
        val bankName: SbpBankName,
        val bankLogo: BankLogo? = null,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            bankName.writeToParcel(parcel, flags)
            if (bankLogo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bankLogo.writeToParcel(parcel, flags)
            }
        }

        /**
         * Builds UserSbpTokenModel, turning the name into a localized title and the logo into an
         * image set. A missing logo stays null.
         */
        fun toTokenModel() = UserSbpTokenModel(
            bankName = bankName.toLocalizedName(),
            bankLogo = bankLogo?.toImageSet(),
        )

        companion object CREATOR : Parcelable.Creator<UserSbpToken> {
            override fun createFromParcel(parcel: Parcel) = UserSbpToken(
                bankName = SbpBankName.CREATOR.createFromParcel(parcel),
                bankLogo = when (parcel.readInt()) {
                    0 -> null
                    else -> BankLogo.CREATOR.createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int): Array<UserSbpToken?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds a bank name in two languages. Both strings must be non-null, because the reader
     * applies !! to each.
     */
    data class SbpBankName(
        val en: String,
        val ru: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(en)
            parcel.writeString(ru)
        }

        /**
         * Copies both language strings unchanged into SbpBankTitle.Localized.
         */
        fun toLocalizedName() = SbpBankTitle.Localized(
            en = en,
            ru = ru,
        )

        companion object CREATOR : Parcelable.Creator<SbpBankName> {
            override fun createFromParcel(parcel: Parcel) = SbpBankName(
                en = parcel.readString()!!,
                ru = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<SbpBankName?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the card used for payment. bankData defaults to a BankData with every flag false.
     */
    data class UserCard(
        val cardNetwork: CardNetwork,
        val last4Digits: String,
        val bankLogo: BankLogo? = null,
        val bankData: BankData = BankData(),
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The card network is stored by enum name and restored with valueOf, so the same
            // renaming rule as for the currency applies.
            parcel.writeString(cardNetwork.name)
            parcel.writeString(last4Digits)
            if (bankLogo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bankLogo.writeToParcel(parcel, flags)
            }
            bankData.writeToParcel(parcel, flags)
        }

        /**
         * Builds UserCardModel. The logo is mapped to an image set, or null when absent, and the
         * bank data is mapped to BankFlags.
         */
        fun toCardModel() = UserCardModel(
            cardNetwork = cardNetwork,
            last4Digits = last4Digits,
            bankLogo = bankLogo?.toImageSet(),
            bankData = bankData.toBankFlags(),
        )

        companion object CREATOR : Parcelable.Creator<UserCard> {
            override fun createFromParcel(parcel: Parcel) = UserCard(
                cardNetwork = CardNetwork.valueOf(parcel.readString()!!),
                last4Digits = parcel.readString()!!,
                bankLogo = when (parcel.readInt()) {
                    0 -> null
                    else -> BankLogo.CREATOR.createFromParcel(parcel)
                },
                bankData = BankData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<UserCard?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds split plan details: text amounts, a payment schedule, two requirement flags and an
     * optional colour per payment status.
     */
    data class SplitPlan(
        val constructorId: String,
        val fee: String,
        val loan: String,
        val payments: List<Payment>,
        val isFirstPayRequired: Boolean,
        val isUpgradeRequired: Boolean,
        val colorMap: Map<SplitPaymentStatus, Int>?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(constructorId)
            parcel.writeString(fee)
            parcel.writeString(loan)
            // The payments are written as a count followed by each record, so three payments give
            // [3, p1, p2, p3]. The reader uses that count to know how many records to read.
            parcel.writeInt(payments.size)
            payments.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if (isFirstPayRequired) 1 else 0)
            parcel.writeInt(if (isUpgradeRequired) 1 else 0)
            // The colour map writes a presence flag, then its size, then name and value pairs. Two
            // entries become [1, 2, name1, colour1, name2, colour2], and null becomes just [0].
            if (colorMap == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(colorMap.size)
                colorMap.forEach {
                    parcel.writeString(it.key.name)
                    parcel.writeInt(it.value)
                }
            }
        }

        /**
         * Builds SplitPlanModel. The constructor id string goes through SplitConstructorId.from,
         * and each payment is copied field by field. Colours are wrapped in SplitPlanColors only
         * when present. Border colours are not carried in this class, so the model always gets
         * null for them.
         */
        fun toSplitPlanModel() = SplitPlanModel(
            constructorId = SplitConstructorId.from(constructorId),
            fee = fee,
            loan = loan,
            payments = payments.map {
                SplitPaymentModel(
                    status = it.status,
                    amount = it.amount,
                    datetime = it.datetime,
                )
            },
            isFirstPayRequired = isFirstPayRequired,
            isUpgradeRequired = isUpgradeRequired,
            colorMap = colorMap?.let {
                SplitPlanColors(
                    colorMap = it,
                )
            },
            borderColors = null,
        )

        companion object CREATOR : Parcelable.Creator<SplitPlan> {
            override fun createFromParcel(parcel: Parcel) = SplitPlan(
                constructorId = parcel.readString()!!,
                fee = parcel.readString()!!,
                loan = parcel.readString()!!,
                payments = (0 until parcel.readInt()).map {
                    Payment.CREATOR.createFromParcel(parcel)
                },
                isFirstPayRequired = parcel.readInt() != 0,
                isUpgradeRequired = parcel.readInt() != 0,
                colorMap = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt().let { size ->
                        (0 until size).associate {
                            // The key is read before the value, matching the writer's order of
                            // name, then int.
                            SplitPaymentStatus.valueOf(parcel.readString()!!) to parcel.readInt()
                        }
                    }
                },
            )

            override fun newArray(size: Int): Array<SplitPlan?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds one scheduled payment: a status stored by enum name, an amount as text, and a date.
     */
    data class Payment(
        val status: SplitPaymentStatus,
        val amount: String,
        val datetime: Date,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(status.name)
            parcel.writeString(amount)
            // The date goes through Java serialization. The reader casts the result to a non-null
            // Date, so a null here would fail on reading.
            parcel.writeSerializable(datetime)
        }

        companion object CREATOR : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel) = Payment(
                status = SplitPaymentStatus.valueOf(parcel.readString()!!),
                amount = parcel.readString()!!,
                datetime = parcel.readSerializable() as Date,
            )

            override fun newArray(size: Int): Array<Payment?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds five bank flags, stored as five ints in declaration order. They all default to false,
     * which is the value UserCard uses when no bank data is given.
     */
    data class BankData(
        val isYaBank: Boolean = false,
        val isSplit: Boolean = false,
        val isPlus: Boolean = false,
        val isOwner: Boolean = false,
        val isPro: Boolean = false,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isYaBank) 1 else 0)
            parcel.writeInt(if (isSplit) 1 else 0)
            parcel.writeInt(if (isPlus) 1 else 0)
            parcel.writeInt(if (isOwner) 1 else 0)
            parcel.writeInt(if (isPro) 1 else 0)
        }

        /**
         * Copies the five flags one to one into BankFlags.
         */
        fun toBankFlags() = BankFlags(
            isYaBank = isYaBank,
            isSplit = isSplit,
            isPlus = isPlus,
            isOwner = isOwner,
            isPro = isPro,
        )

        companion object CREATOR : Parcelable.Creator<BankData> {
            override fun createFromParcel(parcel: Parcel) = BankData(
                isYaBank = parcel.readInt() != 0,
                isSplit = parcel.readInt() != 0,
                isPlus = parcel.readInt() != 0,
                isOwner = parcel.readInt() != 0,
                isPro = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<BankData?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the cart contents. The discount list may be null, and the total is text.
     */
    data class Cart(
        val items: List<CartItem>,
        val discounts: List<String>?,
        val total: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The items use the same count-then-records layout as the split payments.
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
            // writeStringList records null with its own marker, and createStringArrayList returns
            // null for that marker. A null discount list therefore stays null instead of becoming
            // an empty list.
            parcel.writeStringList(discounts)
            parcel.writeString(total)
        }

        companion object CREATOR : Parcelable.Creator<Cart> {
            override fun createFromParcel(parcel: Parcel) = Cart(
                items = (0 until parcel.readInt()).map {
                    CartItem.CREATOR.createFromParcel(parcel)
                },
                discounts = parcel.createStringArrayList(),
                total = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<Cart?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds one cart line. The title and total may be null, but productId and count must not be,
     * since the reader applies !! to them.
     */
    data class CartItem(
        val title: String?,
        val productId: String,
        val total: String?,
        val count: String,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null, so the nullable fields need no presence flags, and
            // readString gives null back.
            parcel.writeString(title)
            parcel.writeString(productId)
            parcel.writeString(total)
            parcel.writeString(count)
        }

        companion object CREATOR : Parcelable.Creator<CartItem> {
            override fun createFromParcel(parcel: Parcel) = CartItem(
                title = parcel.readString(),
                productId = parcel.readString()!!,
                total = parcel.readString(),
                count = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<CartItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the cashback amounts as nullable strings, plus subscription info that is always
     * written.
     */
    data class Cashback(
        val totalCashbackAmount: String?,
        val sbpTotalAmount: String?,
        val amount: String?,
        val isPlusUser: PlusUserSubscribeInfo,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(totalCashbackAmount)
            parcel.writeString(sbpTotalAmount)
            parcel.writeString(amount)
            isPlusUser.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<Cashback> {
            override fun createFromParcel(parcel: Parcel) = Cashback(
                totalCashbackAmount = parcel.readString(),
                sbpTotalAmount = parcel.readString(),
                amount = parcel.readString(),
                isPlusUser = PlusUserSubscribeInfo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Cashback?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds two nullable flags, each stored like isToggleEnable: a presence int, then the value
     * int only when present.
     */
    data class PlusUserSubscribeInfo(
        val hasPlus: Boolean?,
        val trialAccepted: Boolean?,
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (hasPlus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasPlus) 1 else 0)
            }

            if (trialAccepted == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (trialAccepted) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<PlusUserSubscribeInfo> {
            override fun createFromParcel(parcel: Parcel) = PlusUserSubscribeInfo(
                hasPlus = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                trialAccepted = if (parcel.readInt() != 0) {
                    parcel.readInt() != 0
                } else null
            )

            override fun newArray(size: Int): Array<PlusUserSubscribeInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds two optional logo URLs as strings. writeString and readString carry null directly, so
     * no flags are used.
     */
    data class BankLogo(
        val shortLogo: String?,
        val circleLogo: String?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(shortLogo)
            parcel.writeString(circleLogo)
        }

        /**
         * Wraps each string, null or not, in ImageUrl, so both wrappers are always created.
         */
        fun toImageSet(): BankLogoImages {
            return BankLogoImages(
                shortUrl = ImageUrl(shortLogo),
                circleUrl = ImageUrl(circleLogo),
            )
        }

        companion object CREATOR : Parcelable.Creator<BankLogo> {
            override fun createFromParcel(parcel: Parcel) = BankLogo(
                shortLogo = parcel.readString(),
                circleLogo = parcel.readString(),
            )

            override fun newArray(size: Int): Array<BankLogo?> = arrayOfNulls(size)
        }
    }
}
