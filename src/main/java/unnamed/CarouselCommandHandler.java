/*
 * Routes a place-scoped carousel command to one owning holder, and the kind fixed at construction
 * chooses which command this instance runs. Each call casts the payload to a String place id, or
 * for kind 5 to an index event. It acts only when that id equals the owner's placeId, so the same
 * command can reach many holders and only the matching one reacts. Acting means calling the
 * owner's carousel when it is non-null, or asking the manager singleton to preload the place.
 * Every branch returns Unit.INSTANCE, so a place mismatch or a missing carousel is a silent no-op.
 */
package unnamed;

import com.galvevo.sdk.GalveVoManager;
import com.galvevo.sdk.banners.BannerPlaceLoadSettings;
import com.galvevo.sdk.banners.ui.carousel.BannerCarousel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CarouselCommandHandler implements Function1 {
    /**
     * Branch selector: 0 loads, 1 reloads, 2 preloads, 3 shows the next banner, 4 the previous
     * one, 5 shows by index and 6 pauses autoscroll; any other value resumes autoscroll.
     */
    public final int kind;
    /**
     * Holder whose placeId filters incoming payloads and whose carousel receives the commands;
     * both are read on each call, so a carousel attached after construction is still reached.
     */
    public final BannerCarouselHolder owner;

    public CarouselCommandHandler(BannerCarouselHolder holder, int kind) {
        this.kind = kind;
        this.owner = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null payload throws here before the place comparison, while a payload of the
                // wrong type already failed at the cast above.
                Intrinsics.checkNotNullParameter(str, "payload");
                BannerCarouselHolder owner = this.owner;
                if (str.equals(owner.placeId)) {
                    BannerCarousel carousel = owner.carousel;
                    if (carousel != null) {
                        carousel.loadBanners();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "payload");
                BannerCarouselHolder owner2 = this.owner;
                if (str2.equals(owner2.placeId)) {
                    BannerCarousel carousel2 = owner2.carousel;
                    if (carousel2 != null) {
                        carousel2.reloadBanners();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                String str3 = (String) obj;
                Intrinsics.checkNotNullParameter(str3, "payload");
                BannerCarouselHolder owner3 = this.owner;
                if (str3.equals(owner3.placeId)) {
                    GalveVoManager instance = GalveVoManager.getInstance();
                    if (instance != null) {
                        // Preloading goes through the singleton rather than the carousel, so it
                        // does not need a carousel to exist; it is skipped when getInstance
                        // returns null, and the callback receives the holder and its place id.
                        instance.preloadBannerPlace(new BannerPlaceLoadSettings().placeId(owner3.placeId), new BannerPreloadCallback(owner3, owner3.placeId));
                    }
                }
                return Unit.INSTANCE;
            case 3:
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "payload");
                BannerCarouselHolder owner4 = this.owner;
                if (str4.equals(owner4.placeId)) {
                    BannerCarousel carousel3 = owner4.carousel;
                    if (carousel3 != null) {
                        carousel3.showNext();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                String str5 = (String) obj;
                Intrinsics.checkNotNullParameter(str5, "payload");
                BannerCarouselHolder owner5 = this.owner;
                if (str5.equals(owner5.placeId)) {
                    BannerCarousel carousel4 = owner5.carousel;
                    if (carousel4 != null) {
                        carousel4.showPrevious();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                CarouselIndexEvent carouselIndexEvent = (CarouselIndexEvent) obj;
                Intrinsics.checkNotNullParameter(carouselIndexEvent, "payload");
                // areEqual accepts a null place id on either side, whereas the String branches
                // call equals on the payload, which must be non-null.
                if (Intrinsics.areEqual(carouselIndexEvent.placeId, this.owner.placeId)) {
                    BannerCarousel carousel7 = this.owner.carousel;
                    if (carousel7 != null) {
                        // The event's index is narrowed to int by the cast before it is passed on.
                        carousel7.showByIndex((int) carouselIndexEvent.index);
                    }
                }
                return Unit.INSTANCE;
            case 6:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "payload");
                BannerCarouselHolder owner6 = this.owner;
                if (str6.equals(owner6.placeId)) {
                    BannerCarousel carousel5 = owner6.carousel;
                    if (carousel5 != null) {
                        carousel5.pauseAutoscroll();
                    }
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 lands here, not only 7.
            default:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "payload");
                BannerCarouselHolder owner7 = this.owner;
                if (str7.equals(owner7.placeId)) {
                    BannerCarousel carousel6 = owner7.carousel;
                    if (carousel6 != null) {
                        carousel6.resumeAutoscroll();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
