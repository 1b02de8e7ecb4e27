/*
 * Bundles two untyped slots, first and second, whose contents are fixed by the constructor that
 * runs and recorded in kind. Each method casts those slots to the types one particular constructor
 * stored, so it works only on an instance built by that constructor; on any other instance the
 * cast throws ClassCastException. The list constructor sizes an output array that
 * configureCaptionTracks fills and consume later writes into, so those two calls must run in that
 * order. The single-int constructor supplies a topic list and bucket map used under the instance
 * lock, or, for kind 13, two sorted maps that dispatchToListeners walks.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Handler;
import android.preference.PreferenceManager;

import androidx.cardview.widget.CardView;
import androidx.work.impl.WorkDatabase_Impl;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds two values whose meaning depends on {@code kind}.
 */
public final class MultiRoleHolder implements TypedKey, ObjectSupplier {
    /**
     * Set by every constructor and never changed. Only toString reads it, so it is the sole record
     * of which slot types the methods may safely cast to.
     */
    public final int kind;

    /**
     * Left non-final, unlike second. The CardView constructor leaves it null.
     */
    public Object first;
    public final Object second;

    public MultiRoleHolder(AppSetIdClient appSetIdClient, String str) {
        this.kind = 14;
        this.first = str;
        this.second = appSetIdClient;
    }

    /**
     * Kind 13 gets two sorted maps for dispatchToListeners. Any other value gets an
     * insertion-ordered topic list plus a topic-to-bucket map for getOrCreateBucket and
     * getRegisteredImplementations.
     */
    public MultiRoleHolder(int i) {
        this.kind = i;
        switch (i) {
            case 13:
                this.first = new TreeMap();
                this.second = new TreeMap();
                return;
            default:
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
        }
    }

    public MultiRoleHolder(Context context) {
        this.kind = 4;
        this.first = context;
        this.second = new ContextHolder(context, 2, false);
    }

    /**
     * Stores a preference editor in first; nothing is committed here. A null str is rejected only
     * after the editor choice is skipped, so the exception fires before any preferences are
     * touched.
     */
    public MultiRoleHolder(Context context, String str, String str2) {
        this.kind = 10;
        if (str != null) {
            this.second = str;
            Context applicationContext = context.getApplicationContext();
            if (str2 == null) {
                // A null file name falls back to the app-wide default preferences rather than a
                // named file.
                this.first = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
                return;
            } else {
                // Mode 0 opens the named preferences file as private to the app.
                this.first = applicationContext.getSharedPreferences(str2, 0).edit();
                return;
            }
        }
        throw new IllegalArgumentException("keysetName cannot be null");
    }

    public MultiRoleHolder(WorkDatabase_Impl workDatabase_Impl) {
        this.kind = 0;
        this.first = workDatabase_Impl;
        this.second = new CleanupTask(workDatabase_Impl, 9);
        new MaintenanceTask(workDatabase_Impl, 19);
    }

    /**
     * The output array starts all null and has one slot per list entry. configureCaptionTracks
     * fills the slots, so consume must not run before it.
     */
    public MultiRoleHolder(List list) {
        this.kind = 11;
        this.first = list;
        this.second = new TrackOutput[list.size()];
    }

    /**
     * The key bytes are wrapped as an AES key for computeAesCmac. If the support check fails, the
     * constructor throws before either slot is set.
     */
    public MultiRoleHolder(byte[] key, Provider provider) throws GeneralSecurityException {
        this.kind = 8;
        if (!FipsSupport.isCompatible(1)) {
            throw new GeneralSecurityException("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
        }
        this.first = new SecretKeySpec(key, "AES");
        this.second = provider;
    }

    public MultiRoleHolder(CardView cardView) {
        this.kind = 3;
        this.second = cardView;
    }

    /**
     * Builds parallel int and float arrays from two lists. The second list must be at least as
     * long as the first, or get throws IndexOutOfBoundsException. Elements must be Integer and
     * Float, or the casts fail.
     */
    public MultiRoleHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 6;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public MultiRoleHolder(int i, int i10) {
        this.kind = 6;
        this.first = new int[]{i, i10};
        // Two values are paired with the endpoints 0 and 1.
        this.second = new float[]{0.0f, 1.0f};
    }

    public MultiRoleHolder(int i, int i10, int i11) {
        this.kind = 6;
        this.first = new int[]{i, i10, i11};
        // Three values get evenly spaced fractions. For example, (a, b, c) maps a to 0, b to 0.5
        // and c to 1.
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public MultiRoleHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Needs at least 9 bytes, the two 4-byte ints plus one byte. The reads advance the buffer even
     * when the header does not match, so mismatched data is skipped, not rewound.
     */
    public void consume(long presentationTimeUs, ParsableByteArray data) {
        if (data.bytesLeft() >= 9) {
            int header = data.readInt();
            int identifier = data.readInt();
            int type = data.readUnsignedByte();
            // Only user data with this exact header is passed on to the caption tracks.
            if (header == 434 && identifier == 1195456820 && type == 3) {
                CaptionUtil.consumeCaptionData(presentationTimeUs, data, (TrackOutput[]) second);
            }
        }
    }

    public void configureCaptionTracks(ExtractorOutput output, TrackIdGenerator secondaryTrackIdGenerator) {
        TrackOutput[] captionTrackOutputs = (TrackOutput[]) second;
        // Runs once per caption format in first, building track i from format i and storing it in
        // slot i of the array that consume uses.
        for (int i = 0; i < captionTrackOutputs.length; i++) {
            // Ids are generated for each caption, and again before the group id is read.
            secondaryTrackIdGenerator.generateIds();
            TrackOutput captionTrackOutput = output.track(secondaryTrackIdGenerator.trackId, 3);

            androidx.media3.common.b inputFormat = (androidx.media3.common.b) ((List) first).get(i);
            String mime = inputFormat.m;
            // Only CEA-608 or CEA-708 formats are accepted. Any other MIME type fails the check
            // before a format is output for this track.
            Preconditions.checkArgument(
                    "application/cea-608".equals(mime) || "application/cea-708".equals(mime),
                    "Invalid closed caption MIME type provided: " + mime
            );
            FormatBuilder formatBuilder = new FormatBuilder();
            secondaryTrackIdGenerator.generateIds();
            formatBuilder.id = secondaryTrackIdGenerator.groupId;
            formatBuilder.codecType = MimeTypes.toCodecType(mime);
            // Selection flags, language, accessibility channel and codecs are copied from the
            // input format. The id is the freshly generated group id, not the track id used above.
            formatBuilder.selectionFlags = inputFormat.e;
            formatBuilder.language = inputFormat.d;
            formatBuilder.accessibilityChannel = inputFormat.F;
            formatBuilder.codecs = inputFormat.p;
            TrackFormatUtil.outputFormat(formatBuilder, captionTrackOutput);
            captionTrackOutputs[i] = captionTrackOutput;
        }
    }

    /**
     * Needs an instance built from a Context, which places the context in first and the
     * ContextHolder in second. The returned array keeps insertion order: video, audio, text,
     * metadata, empty, static.
     */
    public Renderer[] createRenderers(Handler eventHandler,
                                      RendererListener videoListener,
                                      RendererListener audioListener,
                                      RendererListener textListener,
                                      RendererListener metadataListener
    ) {
        List<Renderer> renderersList = new ArrayList<>();

        renderersList.add(
                new VideoRenderer(
                        ((Context) first),
                        ((ContextHolder) second),
                        eventHandler,
                        videoListener
                ));

        AudioSinkBuilder audioSinkBuilder = new AudioSinkBuilder((Context) first);
        // Guards against building the same builder twice. Defaults are filled in only for parts
        // still null, so anything set earlier on the builder is kept.
        Preconditions.checkState(!audioSinkBuilder.built);
        audioSinkBuilder.built = true;
        if (audioSinkBuilder.processorChain == null) {
            audioSinkBuilder.processorChain = new ProcessorChain(new AudioProcessor[0]);
        }
        if (audioSinkBuilder.outputProvider == null) {
            audioSinkBuilder.outputProvider = new AudioOutputProvider((Context) first, 4);
        }
        AudioSink audioSink = new AudioSink(audioSinkBuilder);

        renderersList.add(
                new AudioRenderer(
                        ((Context) first),
                        ((ContextHolder) second),
                        eventHandler,
                        audioListener,
                        audioSink
                ));

        renderersList.add(
                new TextRenderer(
                        textListener,
                        eventHandler.getLooper()
                ));

        renderersList.add(new MetadataRenderer(metadataListener, eventHandler.getLooper()));

        renderersList.add(new EmptyRenderer());

        renderersList.add(new StaticRenderer(Constants.buffers));

        return renderersList.toArray(new Renderer[0]);
    }

    /**
     * The raw values go into d. The card is then laid out with each side increased by the matching
     * inset in c. For example, a left value of 8 with c.left of 4 gives 12.
     */
    public void setCardPadding(int i10, int i11, int i12, int i13) {
        CardView materialCardView = (CardView) this.second;
        materialCardView.d.set(i10, i11, i12, i13);
        Rect rect = materialCardView.c;
        CardView.a(materialCardView, i10 + rect.left, i11 + rect.top, i12 + rect.right, i13 + rect.bottom);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 12:
                return "Bounds{lower=" + ((EdgeInsets) this.first) + " upper=" + ((EdgeInsets) this.second) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public byte[] computeAesCmac(int outputLength, byte[] mac) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException {
        // A single CMAC block is 16 bytes, so longer output is refused. A negative length gets
        // past this check but makes Arrays.copyOf throw.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength must not be larger than 16");
        }
        Mac cmac = Mac.getInstance("AESCMAC", (Provider) second);
        cmac.init((SecretKeySpec) first);
        byte[] output = cmac.doFinal(mac);
        if (outputLength == output.length) {
            return output;
        } else {
            // Shorter requests keep the leading bytes. For example, outputLength 10 returns the
            // first 10 of the 16 tag bytes.
            return Arrays.copyOf(output, outputLength);
        }
    }

    /**
     * Needs the kind 13 sorted maps. TreeMap iterates keys in ascending order, so listeners run
     * lowest key first. All preparation listeners finish before any validator runs, and every
     * listener gets the same keystore reference.
     */
    public void dispatchToListeners(ExecutionGroup executionGroup, AndroidKeystore androidKeystore) {
        TreeMap validatorsProviders = (TreeMap) second;
        KeystoreReference referenceToKeystore = new KeystoreReference(androidKeystore);

        TreeMap preparationProviders = (TreeMap) first;
        for (Integer key : (Set<Integer>) preparationProviders.keySet()) {
            // A snapshot taken before each listener lets its changes to the keystore parameters be
            // undone.
            KeyParameters previousKeyParameters = (KeyParameters) androidKeystore.parameters.clone();
            Dispatcher listener = (Dispatcher) preparationProviders.get(key);
            Outcome outcome = listener.invoke(executionGroup, Collections.singletonList(referenceToKeystore));
            int code = -1;
            if (outcome instanceof Success) {
                Success success = (Success) outcome;
                code = ObjectsUtil.getCode(success.code);
            }

            // Code stays -1 when the outcome is not a Success. That case, like code 2, restores
            // the snapshot; any other code keeps the listener's changes.
            if (code == 2 || code == -1) {
                androidKeystore.parameters = previousKeyParameters;
            }
        }

        for (Integer key : (Set<Integer>) validatorsProviders.keySet()) {
            Dispatcher listener = (Dispatcher) validatorsProviders.get(key);
            Outcome outcome = listener.invoke(executionGroup, Collections.singletonList(referenceToKeystore));
            if (outcome instanceof Success) {
                ObjectsUtil.getCode(((Success) outcome).code);
            }
        }
    }

    public void postNotification(Observer observer) {
        synchronized (observer) {
        }

        // If first holds no handler, nothing is posted and the observer is not notified.
        Handler handler = (Handler) first;
        if (handler != null) {
            handler.post(new NotifyTask(3, this, observer));
        }
    }

    @Override
    public Object get() {
        // Builds the binding from the context held by the source in first and a chain fetched
        // fresh from the supplier in second on each call.
        Context context = (Context) ((ContextSource) first).context;
        Object chain = ((ChainSupplier) second).get();
        return new ChainBinding(context, (ProcessorChain) chain);
    }

    /**
     * Records each topic in first once, keeping the order of first registration, and creates its
     * bucket lazily. Repeat calls return the same list, which callers fill directly. Requires the
     * list-and-map slots, meaning any single-int kind except 13.
     */
    public synchronized List<Object> getOrCreateBucket(String topic) {
        if (!((ArrayList<?>) first).contains(topic)) {
            ((ArrayList<String>) first).add(topic);
        }

        List<Object> bucket = (List<Object>) ((HashMap<?,?>) second).get(topic);
        if (bucket == null) {
            bucket = new ArrayList<>();
            ((HashMap) second).put(topic, bucket);
        }

        return bucket;
    }

    public synchronized ArrayList<Class<?>> getRegisteredImplementations(Class<?> inRequiredInterface,  Class<?> inImplInterface) {
        ArrayList<Class<?>> implClasses = new ArrayList<>();

        // Topics are visited in registration order, and topics without a bucket are skipped, so
        // results follow that order.
        for (String tag : (ArrayList<String>) first) {
            List<Registration> registrations = (List<Registration>) ((HashMap) second).get(tag);
            if (registrations == null) {
                continue;
            }

            for (Registration registration : registrations) {
                // Matches when the requested interface is the registered interface or a subtype of
                // it, and the implementation is a subtype of inImplInterface. The contains check
                // drops a class already found under an earlier topic.
                if (registration.interfaceClass.isAssignableFrom(inRequiredInterface)
                        && inImplInterface.isAssignableFrom(registration.implementationClass)
                        && !implClasses.contains(registration.implementationClass)) {
                    implClasses.add(registration.implementationClass);
                }
            }
        }

        return implClasses;
    }

    public ArrayList<String> getTagsForWorkSpec(String workSpecId) {
        RoomDatabase roomDatabase = (WorkDatabase_Impl) first;
        RoomSqlQuery acquire = RoomSqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // A null id binds SQL NULL, and "work_spec_id = NULL" matches no row, so the result is
        // then empty.
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }

        // Room requires this check before a blocking query on the database from the kind 0
        // constructor.
        roomDatabase.assertNotSuspendingTransaction();
        Cursor query = roomDatabase.query(acquire);

        ArrayList<String> tasks;
        try {
            tasks = new ArrayList(query.getCount());

            while(query.moveToNext()) {
                String num;
                // A NULL tag column becomes a null list entry rather than being skipped.
                if (query.isNull(0)) {
                    num = null;
                } else {
                    num = query.getString(0);
                }

                tasks.add(num);
            }
        } finally {
            query.close();
            acquire.release();
        }

        return tasks;
    }
}
