/*
 * Loads drawables by resource id, caches them per Context and applies theme tints. getDrawable is
 * the entry point. After a one-time check that vector drawables load, it tries loadCachedDrawable,
 * which reuses a weakly held constant state or builds one of a few layered drawables through
 * hooks. It then falls back to Context.getDrawable and finally passes the result through
 * tintDrawable. Tint lists come from hooks and are cached per Context, and colour filters are
 * shared through a static cache keyed by colour and mode.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import io.flutter.plugins.sharedpreferences.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
    /**
     * Static and shared by all callers, guarded by the class lock in getPorterDuffColorFilter.
     */
    public static final ColorFilterCache colorFilterCache;
    public static DrawableManager instance = null;
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Created lazily when the first tint list is cached, and null until then.
     */
    public WeakHashMap tintListCache;
    /**
     * For each Context, maps a key built from the asset cookie and data to weak references of
     * constant states. Being a WeakHashMap, it lets an entry be dropped once its Context is
     * otherwise unreachable.
     */
    public final WeakHashMap drawableCaches;
    /**
     * Set before the probe runs, so the nested getDrawable call for the probe resource does not
     * probe again. It is reset on failure so that a later call retries.
     */
    public boolean hasCheckedVector;
    /**
     * Reused for each resource lookup instead of allocating a new TypedValue every time.
     */
    public TypedValue tmpValue;
    /**
     * When null, loadCachedDrawable builds nothing, getTintList finds nothing and tintDrawable
     * applies no tint or filter.
     */
    public SvgRenderer hooks;

    static {
        colorFilterCache = new ColorFilterCache(6);
    }

    public DrawableManager() {
        drawableCaches = new WeakHashMap(0);
    }

    /**
     * Creates the single shared instance on first use, under the class lock.
     */
    public static synchronized DrawableManager getInstance() {
        synchronized (DrawableManager.class) {
            if (instance == null) {
                DrawableManager manager = new DrawableManager();
                instance = manager;
            }
            return instance;
        }
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        PorterDuffColorFilter porterDuffColorFilter;
        synchronized (DrawableManager.class) {
            ColorFilterCache colorFilterCache = DrawableManager.colorFilterCache;
            colorFilterCache.getClass();
            // Combines colour and mode as (color + 31) * 31 + mode.hashCode(); for example, colour
            // 0 gives 961 plus the mode's hash.
            int key = mode.hashCode() + ((color + 31) * 31);
            porterDuffColorFilter = (PorterDuffColorFilter) colorFilterCache.get(key);
            if (porterDuffColorFilter == null) {
                porterDuffColorFilter = new PorterDuffColorFilter(color, mode);
                colorFilterCache.put(key, porterDuffColorFilter);
            }
        }
        return porterDuffColorFilter;
    }

    public final Drawable loadCachedDrawable(Context context, int i) {
        if (this.tmpValue == null) {
            this.tmpValue = new TypedValue();
        }
        TypedValue tmpValue2 = this.tmpValue;
        context.getResources().getValue(i, tmpValue2, true);
        // Packs the asset cookie into the upper 32 bits and ORs in the data value, giving one long
        // key per resource.
        long j = (((long) tmpValue2.assetCookie) << 32) | ((long) tmpValue2.data);
        Drawable drawable;
        synchronized (this) {
            LongSparseArray2 longSparseArray = (LongSparseArray2) drawableCaches.get(context);
            drawable = null;
            if (longSparseArray != null) {
                Reference weakReference = (WeakReference) longSparseArray.get(j);
                if (weakReference != null) {
                    Drawable.ConstantState constantState = (Drawable.ConstantState) weakReference.get();
                    if (constantState != null) {
                        // Every hit gets a fresh Drawable built from the shared constant state and
                        // bound to this Context's resources.
                        drawable = constantState.newDrawable(context.getResources());
                    } else {
                        // The cached state was collected, so mark its slot as deleted.
                        int index = SortedArrays.binarySearch(longSparseArray.keys, longSparseArray.size, j);
                        if (index >= 0) {
                            Object[] values = longSparseArray.values;
                            Object value = values[index];
                            Object deleted = SparseArrayMarkers.DELETED;
                            if (value != deleted) {
                                values[index] = deleted;
                                longSparseArray.garbage = true;
                            }
                        }
                    }
                }
            }
        }
        if (drawable != null) {
            return drawable;
        }
        SvgRenderer svgRenderer = this.hooks;
        Drawable created = null;
        if (svgRenderer != null) {
            // Only four ids are built here: the top background as two layers, and three rating
            // bars that differ only in the star size dimension they pass. Any other id yields
            // null, so getDrawable loads the resource directly.
            if (i == R.drawable.abc_cab_background_top_material) {
                created = new LayerDrawable(new Drawable[]{getDrawable(context, R.drawable.abc_cab_background_internal_bg),
                        getDrawable(context, R.drawable.abc_cab_background_top_mtrl_alpha)});
            } else if (i == R.drawable.abc_ratingbar_material) {
                created = SvgRenderer.createRatingBarDrawable(this, context,
                        com.pichillilorenzo.flutter_inappwebview_android.R.dimen.abc_star_big);
            } else if (i == R.drawable.abc_ratingbar_indicator_material) {
                created = SvgRenderer.createRatingBarDrawable(this, context,
                        com.pichillilorenzo.flutter_inappwebview_android.R.dimen.abc_star_medium);
            } else if (i == R.drawable.abc_ratingbar_small_material) {
                created = SvgRenderer.createRatingBarDrawable(this, context,
                        com.pichillilorenzo.flutter_inappwebview_android.R.dimen.abc_star_small);
            }
        }
        if (created != null) {
            // Copies the changing-configuration mask from the resource lookup onto the new
            // drawable.
            created.setChangingConfigurations(tmpValue2.changingConfigurations);
            synchronized (this) {
                Drawable.ConstantState constantState = created.getConstantState();
                if (constantState != null) {
                    LongSparseArray2 longSparseArray = (LongSparseArray2) drawableCaches.get(context);
                    if (longSparseArray == null) {
                        longSparseArray = new LongSparseArray2();
                        drawableCaches.put(context, longSparseArray);
                    }
                    // Only a weak reference is kept. Once the state is collected, the next lookup
                    // finds null and marks this slot deleted.
                    longSparseArray.put(j, new WeakReference<>(constantState));
                }
            }
            return created;
        }
        return created;
    }

    /**
     * Delegates with the tint-required flag off, so an untinted drawable is still returned.
     */
    public final synchronized Drawable getDrawable(Context context, int i) {
        return getDrawable(context, i, false);
    }

    public final Drawable getDrawable(Context context, int i, boolean z) {
        synchronized (this) {
            // The probe resource must load as VectorDrawableCompat or the platform VectorDrawable
            // class, otherwise IllegalStateException is thrown. The probe re-enters getDrawable,
            // which the reentrant lock allows and the already-set flag keeps from recursing.
            if (!this.hasCheckedVector) {
                this.hasCheckedVector = true;
                Drawable drawable2 = getDrawable(context, R.drawable.abc_vector_test);
                if (drawable2 == null || !(drawable2 instanceof VectorDrawableCompat) && !"android.graphics.drawable.VectorDrawable".equals(drawable2.getClass().getName())) {
                    this.hasCheckedVector = false;
                    throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
                }
            }
            Drawable drawable = loadCachedDrawable(context, i);
            if (drawable == null) {
                // Reached on a cache miss, or for any id that loadCachedDrawable does not build.
                drawable = context.getDrawable(i);
            }
            if (drawable != null) {
                // With z true, tintDrawable can return null, in which case fixing is skipped and
                // null is returned.
                drawable = tintDrawable(context, i, z, drawable);
            }
            if (drawable != null) {
                DrawableFixer.fix(drawable);
            }
            return drawable;
        }
    }

    public final synchronized ColorStateList getTintList(Context context, int i) {
        WeakHashMap tintLists = this.tintListCache;
        ColorStateList created = null;
        IntSparseArray cached;
        ColorStateList tintList;
        // Checks the per-Context cache first and then hooks. Only non-null results are cached, so
        // an id that hooks has no tint list for is asked about again on every call.
        if (tintLists != null && (cached = (IntSparseArray) tintLists.get(context)) != null) {
            tintList = (ColorStateList) cached.get(i);
        } else {
            tintList = null;
        }
        if (tintList == null) {
            SvgRenderer svgRenderer = this.hooks;
            if (svgRenderer != null) {
                created = svgRenderer.getTintList(context, i);
            }
            if (created != null) {
                if (this.tintListCache == null) {
                    this.tintListCache = new WeakHashMap<>();
                }
                IntSparseArray entries = (IntSparseArray) this.tintListCache.get(context);
                if (entries == null) {
                    entries = new IntSparseArray();
                    this.tintListCache.put(context, entries);
                }
                entries.append(i, created);
            }
            tintList = created;
        }
        return tintList;
    }

    public final Drawable tintDrawable(Context context, int i, boolean z, Drawable drawable) {
        // Tries three paths in order: a tint list, then the hooks-specific layer filters for the
        // seekbar track and rating bars, then a colour filter chosen by id sets.
        ColorStateList tintList = getTintList(context, i);
        PorterDuff.Mode porterDuff = null;
        if (tintList != null) {
            Drawable mutate = drawable.mutate();
            mutate.setTintList(tintList);
            // The switch thumb keeps its tint list but uses MULTIPLY, so the tint is combined with
            // the drawable's own colours.
            if (this.hooks != null && i == R.drawable.abc_switch_thumb_material) {
                porterDuff = PorterDuff.Mode.MULTIPLY;
            }
            if (porterDuff != null) {
                mutate.setTintMode(porterDuff);
            }
            return mutate;
        }
        if (this.hooks != null) {
            if (i == R.drawable.abc_seekbar_track_material) {
                // Casts to LayerDrawable. The background and secondary progress layers get the
                // normal control colour, and the progress layer gets the activated colour.
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.background);
                int i3 = ThemeUtils.getThemeColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode2 = ColorFilterFactory.DEFAULT_MODE;
                SvgRenderer.applyColorFilter(findDrawableByLayerId, i3, mode2);
                SvgRenderer.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeColor(context, R.attr.colorControlNormal), mode2);
                SvgRenderer.applyColorFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeColor(context, R.attr.colorControlActivated), mode2);
                return drawable;
            }
            if (i == R.drawable.abc_ratingbar_material || i == R.drawable.abc_ratingbar_indicator_material
                    || i == R.drawable.abc_ratingbar_small_material) {
                LayerDrawable layerDrawable2 = (LayerDrawable) drawable;
                Drawable findDrawableByLayerId4 = layerDrawable2.findDrawableByLayerId(android.R.id.background);
                // Unlike the seekbar, the background uses the dimmed normal colour, and both
                // progress layers use the activated colour.
                int i6 = ThemeUtils.getDimmedThemeColor(context, R.attr.colorControlNormal);
                PorterDuff.Mode mode3 = ColorFilterFactory.DEFAULT_MODE;
                SvgRenderer.applyColorFilter(findDrawableByLayerId4, i6, mode3);
                SvgRenderer.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.secondaryProgress),
                        ThemeUtils.getThemeColor(context, R.attr.colorControlActivated), mode3);
                SvgRenderer.applyColorFilter(layerDrawable2.findDrawableByLayerId(android.R.id.progress),
                        ThemeUtils.getThemeColor(context, R.attr.colorControlActivated), mode3);
                return drawable;
            }
        }
        SvgRenderer svgRenderer2 = this.hooks;
        boolean tinted = false;
        if (svgRenderer2 != null) {
            PorterDuff.Mode filterMode = ColorFilterFactory.DEFAULT_MODE;
            int colorAttr;
            boolean hasColorAttr;
            int alpha;
            // The first match wins: normal colour, then activated colour, then MULTIPLY with the
            // window background. The divider uses the foreground colour with a reduced alpha, and
            // the dialog background uses the background colour.
            if (SvgRenderer.arrayContains(i, (int[]) svgRenderer2.normalTintIds)) {
                colorAttr = R.attr.colorControlNormal;
                hasColorAttr = true;
                alpha = -1;
            } else if (SvgRenderer.arrayContains(i, (int[]) svgRenderer2.activatedTintIds)) {
                colorAttr = R.attr.colorControlActivated;
                hasColorAttr = true;
                alpha = -1;
            } else if (SvgRenderer.arrayContains(i, (int[]) svgRenderer2.multiplyTintIds)) {
                filterMode = PorterDuff.Mode.MULTIPLY;
                colorAttr = android.R.attr.colorBackground;
                hasColorAttr = true;
                alpha = -1;
            } else if (i == R.drawable.abc_list_divider_mtrl_alpha) {
                // Rounds to 41, which setAlpha receives on the 0 to 255 scale.
                alpha = Math.round(40.8F);
                colorAttr = android.R.attr.colorForeground;
                hasColorAttr = true;
            } else {
                if (i != R.drawable.abc_dialog_material_background) {
                    colorAttr = 0;
                    hasColorAttr = false;
                } else {
                    colorAttr = android.R.attr.colorBackground;
                    hasColorAttr = true;
                }
                alpha = -1;
            }
            if (hasColorAttr) {
                Drawable mutate = drawable.mutate();
                mutate.setColorFilter(ColorFilterFactory.getColorFilter(ThemeUtils.getThemeColor(context, colorAttr), filterMode));
                // -1 means the alpha is left unchanged.
                if (alpha != -1) {
                    mutate.setAlpha(alpha);
                }
                tinted = true;
            }
        }
        // With z true, a drawable that received no filter yields null. The tint-list and layer
        // paths return earlier and never reach this check.
        if (!tinted && z) {
            return null;
        }
        return drawable;
    }
}
