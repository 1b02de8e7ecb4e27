package unnamed

import android.graphics.Bitmap

/** The custom icons AppearanceManagerHostApi sets: each an icon and its selected (or second) state. */
class LikeIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class FavoriteIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class ShareIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class CloseIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class RefreshIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

class SoundIcon(@JvmField val icon: Bitmap?, @JvmField val selectedIcon: Bitmap?)

/** The goods widget of the reader: it asks Dart for the goods through the appearance FlutterApi. */
class GoodsIcon(@JvmField val flutterApi: AppearanceFlutterApi)
