/*
 * Runs one of several unrelated tasks, chosen by the integer code fixed at construction, against a
 * single stored payload that each branch casts to the type it expects. Most branches just forward
 * to one call. Two are longer: one collects classpath roots from plain directories and from jars
 * that carry a manifest, reading each jar's zip central directory itself. The other renders an SVG
 * document into a bitmap drawable. Any code without its own branch turns a three-part hash key
 * into a BigInteger, and nothing changes between calls except what the branches themselves do.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.Collections
import java.util.Stack

/**
 * The callsite decides how payload is cast, so a payload of the wrong type for its code fails with
 * ClassCastException inside invoke.
 */
class DispatchCallable(val payload: Any?, val callsite: Int) : LambdaBase(0), ConfigSnapshot {
    override fun invoke(): Any {
        return when (callsite) {
            // Does nothing when the keystore or the host's activity is null; otherwise it reads
            // the tracker through the first delegated property and dispatches a
            // notification-permission action for that activity.
            0 -> { val keystore = payload as AndroidKeystore?; if (keystore != null) { val state = keystore.host as ActivityState; val activity = state.activity; if (activity != null) { val tracker = state.trackerDelegate.getValue(state, ActivityState.properties[0]) as ActivityTracker; BaseLifecycleLambda.dispatch(NotificationPermissionAction(tracker, activity)) } }; Unit }

            // Each certificate is cast to X509Certificate, so any other certificate type makes the
            // whole call fail.
            1 -> ((payload as CertificateHolder).certificateSource!!.value() as Iterable<Certificate>).map { it as X509Certificate }

            2 -> {
                // Classpath roots: plain directories first, then the contents of every jar that carries a manifest.
                val scanner = payload as ClasspathScanner
                val classLoader = scanner.classLoader
                val fileSystem = scanner.fileSystem
                val resources = classLoader.getResources("")
                val list = arrayListOf<MapEntry<*, *>>()
                // Only file: URLs become roots, each paired with the scanner's file system; other
                // protocols are dropped.
                for (url in Collections.list(resources)) { val item = if (url.protocol != "file") null else { val path = RetryPolicy.createBody(File(url.toURI())); MapEntry(fileSystem, path) }; if (item != null) list.add(item) }
                val resources1 = classLoader.getResources("META-INF/MANIFEST.MF")
                val list1 = arrayListOf<MapEntry<*, *>>()
                for (url in Collections.list(resources1)) {
                    val urlString = url.toString()
                    // For a URL such as jar:file:/a/b.jar!/META-INF/MANIFEST.MF, the substring
                    // drops "jar:" and everything from the last "!", leaving file:/a/b.jar.
                    val item = if (!urlString.startsWith("jar:file:")) {
                        null
                    } else {
                        val index = urlString.lastIndexOf("!")
                        if (index == -1) {
                            null
                        } else {
                            val s = urlString.substring("jar:".length, index)
                            val jarPath = RetryPolicy.createBody(File(URI.create(s)))
                            // The jar handle is closed once the index is built, so the
                            // ZipFileSystem keeps only the entry index and the path.
                            val zipFileSystem = fileSystem.openReadOnly(jarPath).use { handle ->
                                var scanOffset = handle.size() - 22
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + handle.size())
                                }
                                // The comment length is a 16-bit value, so a backward search of at
                                // most 65536 bytes, floored at offset 0, covers every possible
                                // comment.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var record: EocdRecord
                                var commentLength: Int
                                // Scan backwards for the end of central directory record.
                                while (true) {
                                    val eocd = SourceBuffers.buffer(handle.sourceAt(scanOffset))
                                    try {
                                        // A match leaves scanOffset at the record's start, which
                                        // the zip64 locator check below relies on.
                                        if (eocd.readIntLe() == 101010256) {
                                            val diskNumber = eocd.readShortLe().toInt() and 0xffff
                                            val diskWithCentralDir = eocd.readShortLe().toInt() and 0xffff
                                            val entryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                            val totalEntryCount = (eocd.readShortLe().toInt() and 0xffff).toLong()
                                            // Spanned archives are rejected: both entry counts
                                            // must agree and both disk numbers must be 0.
                                            if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            eocd.skip(4L)
                                            // Masking makes the 32-bit offset unsigned, so an
                                            // offset above 2^31 does not turn negative.
                                            val centralDirectoryOffset = eocd.readIntLe().toLong() and 0xffffffffL
                                            commentLength = eocd.readShortLe().toInt() and 0xffff
                                            record = EocdRecord(commentLength, entryCount, centralDirectoryOffset)
                                            // The comment is read only to consume it and is then
                                            // discarded.
                                            eocd.readUtf8(commentLength)
                                            break
                                        }
                                    } finally {
                                        eocd.close()
                                    }
                                    // The search steps back one byte per try and fails once it
                                    // passes stopOffset.
                                    scanOffset -= 1L
                                    if (scanOffset < stopOffset) {
                                        throw IOException("not a zip: end of central directory signature not found")
                                    }
                                }
                                // A zip64 locator right before the record replaces the entry count and directory offset.
                                val zip64LocatorOffset = scanOffset - 20
                                // The locator is read 20 bytes before the classic record, and only
                                // when that offset is positive.
                                if (zip64LocatorOffset > 0L) {
                                    SourceBuffers.buffer(handle.sourceAt(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val diskWithEocd = locator.readIntLe()
                                            val zip64EocdOffset = locator.readLongLe()
                                            // The archive must report exactly one disk, with the
                                            // record on disk 0.
                                            if (locator.readIntLe() != 1 || diskWithEocd != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            SourceBuffers.buffer(handle.sourceAt(zip64EocdOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException("bad zip: expected " + ZipUtils.hex(101075792) + " but was " + ZipUtils.hex(signature))
                                                }
                                                // Skips the 12 bytes between the signature and the
                                                // disk number.
                                                zip64.skip(12L)
                                                val diskNumber = zip64.readIntLe()
                                                val diskWithCentralDir = zip64.readIntLe()
                                                val entryCount = zip64.readLongLe()
                                                if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                zip64.skip(8L)
                                                val centralDirectoryOffset = zip64.readLongLe()
                                                // The zip64 values replace the entry count and
                                                // directory offset; the comment length still comes
                                                // from the classic record.
                                                record = EocdRecord(commentLength, entryCount, centralDirectoryOffset)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = record.centralDirectoryOffset
                                val entries = ArrayList<ZipEntryRecord>()
                                SourceBuffers.buffer(handle.sourceAt(centralDirectoryOffset)).use { directory ->
                                    val entryCount = record.entryCount
                                    var entryIndex = 0L
                                    // Every directory entry is read in order, kept or not, so the
                                    // stream stays aligned for the next entry.
                                    while (entryIndex < entryCount) {
                                        val entry = ZipUtils.readEntry(directory)
                                        // Each local header must lie before the central directory;
                                        // otherwise the whole jar fails with IOException.
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries that PathFilters keeps reach the index; the
                                        // others are read and skipped.
                                        if (PathFilters.isKept(entry.path)) {
                                            entries.add(entry)
                                        }
                                        entryIndex += 1L
                                    }
                                }
                                ZipFileSystem(jarPath, fileSystem, ZipUtils.buildIndex(entries))
                            }
                            // Each jar becomes a root at ClasspathScanner.rootPath inside its own
                            // zip file system.
                            MapEntry(zipFileSystem, ClasspathScanner.rootPath)
                        }
                    }
                    if (item != null) list1.add(item)
                }
                // Directory roots come before jar roots in the combined result.
                CollectionUtils.concat(list, list1)
            }

            3 -> { val task = payload as ViewStateTask; TasksKt.execute(task, task.state) }

            4 -> ((payload as ArrayList<*>)[0] as Handle).resolve()

            // The wrapped snapshot is run for its effect only, and this branch returns Unit.
            5 -> { (payload as ConfigSnapshot).invoke(); Unit }

            6 -> (payload as Provider2).get()

            // The dismissal is logged before the message is dismissed.
            7 -> { val message = payload as InAppMessage; Logger2.log(message, "In-app dismissed by swipe"); message.dismiss(); Unit }

            8 -> {
                // Renders the SVG into a bitmap sized from the request's target size and scale.
                val request = payload as DecodeRequest
                val source = request.source
                val options = request.options
                // The input stream is closed as soon as parsing ends.
                val svg = source.open().use { AndroidKeystore.parse(it.inputStream()) }
                val root = svg.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                val viewBox = root.viewBox
                val viewBoxRect = if (viewBox == null) null else RectF(viewBox.minX, viewBox.minY, viewBox.maxX(), viewBox.maxY())
                val width: Float
                val height: Float
                // The intrinsic size comes from the viewBox when there is one, and otherwise from
                // the document box.
                if (viewBoxRect != null) {
                    width = viewBoxRect.width()
                    height = viewBoxRect.height()
                } else {
                    if ((svg.rootElement as SvgRoot?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.documentBox().width
                    if ((svg.rootElement as SvgRoot?) == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.documentBox().height
                }
                val scale = options.scale
                val size = options.size
                // With the original size, a non-positive intrinsic dimension falls back to 512;
                // for example, intrinsic 0×100 gives 512×100.
                val dstSize = if (size == TargetSize.ORIGINAL) {
                    MapEntry(if (width > 0.0f) width else 512.0f, if (height > 0.0f) height else 512.0f)
                } else {
                    // Otherwise the requested width and height are converted to pixels using the
                    // scale.
                    MapEntry(Dimensions.toPx(size.width, scale), Dimensions.toPx(size.height, scale))
                }
                val dstWidth = (dstSize.first as Number).toFloat()
                val dstHeight = (dstSize.second as Number).toFloat()
                val bitmapWidth: Int
                val bitmapHeight: Int
                // With a known intrinsic size, one multiplier keeps the aspect ratio; for example,
                // 100×50 into 200×200 gives ratios 2 and 4, so the max case yields a 400×200
                // bitmap and the min case 200×100.
                if (width > 0.0f && height > 0.0f) {
                    val widthPercent = dstWidth / width
                    val heightPercent = dstHeight / height
                    val multiplier = when (ScaleMappings.`$EnumSwitchMapping$0`[ScaleOrdinals.ordinalOf(options.scale)]) {
                        1 -> Math.max(widthPercent, heightPercent)
                        2 -> Math.min(widthPercent, heightPercent)
                        else -> throw NoBranchMatchedException()
                    }
                    // toInt truncates, so fractional results round down.
                    bitmapWidth = (multiplier * width).toInt()
                    bitmapHeight = (multiplier * height).toInt()
                } else {
                    // With no usable intrinsic size, the target size is rounded and used directly.
                    bitmapWidth = MathUtils.roundToInt(dstWidth)
                    bitmapHeight = MathUtils.roundToInt(dstHeight)
                }
                // A synthetic viewBox from the intrinsic size lets the content scale to the bitmap
                // when the document had none.
                if (viewBoxRect == null && width > 0.0f && height > 0.0f) {
                    val sizedRoot = svg.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                    sizedRoot.viewBox = Box(0.0f, 0.0f, width, height)
                }
                val widthRoot = svg.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                // Width and height set to 100% make the root fill the viewport, which is the whole
                // bitmap.
                widthRoot.width = Lengths.parse("100%")
                val heightRoot = svg.rootElement as SvgRoot? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.height = Lengths.parse("100%")
                val config = options.config
                // A null or HARDWARE config becomes ARGB_8888, because a Canvas cannot draw into a
                // hardware bitmap.
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config)
                if (options.parameters.entryMap.get("coil#css") != null) {
                    throw ClassCastException()
                }
                val canvas = Canvas(bitmap)
                // The viewport covers the whole canvas, so the root is laid out over the full
                // bitmap.
                val viewPort = Box(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                val renderer = SvgRenderer()
                renderer.canvas = canvas
                renderer.document = svg
                val rootElement = svg.rootElement as SvgRoot?
                if (rootElement == null) {
                    Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
                } else {
                    val rootViewBox = rootElement.viewBox
                    val aspectRatio = rootElement.aspectRatio
                    // Each render starts with fresh state and stacks, the default style applied,
                    // and a copy of the base state pushed as the bottom of the state stack.
                    renderer.state = RendererState()
                    renderer.stateStack = Stack<Any?>()
                    renderer.applyStyle(renderer.state as RendererState, SvgStyle.defaults())
                    val state = renderer.state as RendererState
                    // The viewport and space handling are reset before the root's own space
                    // setting, if any, overrides the latter.
                    state.viewPort = null
                    state.spacePreserve = false
                    (renderer.stateStack as Stack<Any?>).push(RendererState(state))
                    renderer.parentStack = Stack<Any?>()
                    renderer.matrixStack = Stack<Any?>()
                    val spacePreserve = rootElement.spacePreserve
                    if (spacePreserve != null) {
                        (renderer.state as RendererState).spacePreserve = spacePreserve
                    }
                    renderer.beginRender()
                    val box = Box(viewPort)
                    val rootWidth = rootElement.width
                    if (rootWidth != null) {
                        // The root's width and height lengths are resolved against the viewport
                        // box, which becomes the area handed to renderRoot.
                        box.width = rootWidth.resolve(renderer, box.width)
                    }
                    val rootHeight = rootElement.height
                    if (rootHeight != null) {
                        box.height = rootHeight.resolve(renderer, box.height)
                    }
                    // Root rendering happens between beginRender and endRender, using the root's
                    // viewBox and aspect ratio.
                    renderer.renderRoot(rootElement, box, rootViewBox, aspectRatio)
                    renderer.endRender()
                }
                val resources: Resources = options.context.resources
                // The bitmap is wrapped with the context's resources, so the drawable uses their
                // display density.
                val drawable = BitmapDrawable(resources, bitmap)
                DecodeResult(drawable, true)
            }

            else -> { val key = payload as HashKey; (BigInteger.valueOf(key.high.toLong()).shiftLeft(32).or(BigInteger.valueOf(key.middle.toLong() and 0xffffffffL))).shiftLeft(32).or(BigInteger.valueOf(key.low.toLong() and 0xffffffffL)) }
        }
    }
}
