/*
 * Implements many single-method interfaces in one class and picks each method's behavior from the
 * kind number given at construction. Most branches convert KMS AEAD and KMS envelope AEAD keys and
 * parameters to and from Tink key data and key templates, told apart by type URL, and build
 * primitives from them. Other branches choose a keystore implementation, rank media codecs by
 * name, project or serialize objects, and test a group of character codes. Each switch sends
 * unmatched kinds to its default branch, so an instance must be built with the kind that matches
 * the method it will serve.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.media.MediaCodecInfo;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

/**
 * check and keyTemplates ignore kind and return the same result for every instance.
 */
public final class TypedKeyDispatcher implements KeyFactory, KeySerializer, TagMatcher, ValueMapper, KeyTemplateProvider, CodecRanker, KeyParser, ParametersParser, FiveIntCheck, KeystoreFactory, FunctionWithThrowable {

    /**
     * Only meaningful per method. For example, 8 and 12 pick branches in serializeKey, and 0 and 1
     * pick branches in createKeystore; other values fall to each default.
     */
    public final int kind;

    public TypedKeyDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Unchecked cast: an argument that is not a PerformancePoint throws ClassCastException.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    @Override
    public KeyDataDescriptor serializeKey(CoroutineUtils contextAwareKey) throws GeneralSecurityException {
        // Kind 8 serializes a KMS AEAD key and kind 12 a KMS envelope AEAD key. Any other kind
        // expects a KeyReference and returns its stored descriptor after validation.
        switch (this.kind) {
            case 8:
                KmsAeadKeyHolder kmsAeadKeyHolder = (KmsAeadKeyHolder) contextAwareKey;
                MessageBuilder2 keyBuilder = KmsAeadKeyProto.newBuilder();
                MessageBuilder2 formatBuilder = KmsAeadKeyFormatProto.newBuilder();
                String str = kmsAeadKeyHolder.parameters.keyUri;
                // Each direct write to a builder's instance comes after a copyOnWrite call; keep
                // that pairing when adding fields.
                formatBuilder.copyOnWrite();
                KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.instance, str);
                KmsAeadKeyFormatProto kmsAeadKeyFormatProto = (KmsAeadKeyFormatProto) formatBuilder.build();
                keyBuilder.copyOnWrite();
                KmsAeadKeyProto.setParams((KmsAeadKeyProto) keyBuilder.instance, kmsAeadKeyFormatProto);
                // The descriptor carries the AEAD type URL, the key proto bytes, REMOTE
                // management, the variant mapped to an output prefix type, and the key's id
                // requirement.
                return KeyDataDescriptor.create("type.googleapis.com/google.crypto.tink.KmsAeadKey", ((KmsAeadKeyProto) keyBuilder.build()).toByteString(), KeyManagementType.REMOTE, KmsKeyCodec.toOutputPrefixType(kmsAeadKeyHolder.parameters.variant), kmsAeadKeyHolder.idRequirement);
            case 12:
                KmsEnvelopeAeadKeyHolder kmsEnvelopeAeadKeyHolder = (KmsEnvelopeAeadKeyHolder) contextAwareKey;
                MessageBuilder2 envelopeKeyBuilder = KmsEnvelopeAeadKeyProto.newBuilder();
                // The envelope parameters go through the same format conversion that
                // serializeParameters uses, so both outputs encode them alike.
                KmsEnvelopeFormatProto envelopeFormat = KmsEnvelopeCodec.toProtoFormat(kmsEnvelopeAeadKeyHolder.parameters);
                envelopeKeyBuilder.copyOnWrite();
                KmsEnvelopeAeadKeyProto.setParams((KmsEnvelopeAeadKeyProto) envelopeKeyBuilder.instance, envelopeFormat);
                return KeyDataDescriptor.create("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", ((KmsEnvelopeAeadKeyProto) envelopeKeyBuilder.build()).toByteString(), KeyManagementType.REMOTE, KmsEnvelopeCodec.toOutputPrefixType(kmsEnvelopeAeadKeyHolder.parameters.variant), kmsEnvelopeAeadKeyHolder.idRequirement);
            default:
                // The key already holds its serialized descriptor, so it is validated and returned
                // without conversion.
                KeyDataDescriptor serialization = ((KeyReference) contextAwareKey).serialization;
                KeyReference.validate(serialization);
                return serialization;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kinds 21 and 22 return a CodecSpec's first and second fields, 23 maps a schema's fields,
        // 24 serializes a messaging event to bytes, and 26 only casts. Every other kind, 25
        // included, treats the input as a UiModeManager.
        switch (this.kind) {
            case 21:
                return ((CodecSpec) obj).first;
            case 22:
                return ((CodecSpec) obj).second;
            case 23:
                // Maps each schema field through ConstInt(18) and copies the results into an
                // immutable list.
                return ImmutableLists.copyOf(MapOps.transform(((ProtoSchema) obj).schema().fields, new ConstInt(18)));
            case 24:
                return ((MessagingClientEventExtension) obj).toByteArray();
            case 26:
                return (ByteArrayWrapper) obj;
            default:
                return io.appmetrica.analytics.impl.N7.a((UiModeManager) obj);
        }
    }

    @Override
    public boolean check(int majorVersion, int c0, int c1, int c2, int c3) {
        // True for codes 67, 79, 77 then 77, or 77, 76, 76 then 84. When majorVersion is 2 the
        // fourth code is not compared. For example, (1, 67, 79, 77, 77) is true, (1, 67, 79, 77,
        // 0) is false, and (2, 67, 79, 77, 0) is true.
        return c0 == 67 && c1 == 79 && c2 == 77 && (c3 == 77 || majorVersion == 2) || c0 == 77 && c1 == 76 && c2 == 76 && (c3 == 84 || majorVersion == 2);
    }

    @Override
    public MultiHandler serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
        // Kind 6 builds a template from KMS AEAD parameters holding the key URI; any other kind
        // treats the input as envelope parameters. Both set the type URL that parseParameters
        // checks and wrap the template in a MultiHandler.
        switch (this.kind) {
            case 6:
                KmsAeadParameters kmsAeadParameters = (KmsAeadParameters) parameters;
                KeyTemplateBuilder templateBuilder = KeyTemplate.newBuilder();
                templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsAeadKey");
                MessageBuilder2 formatBuilder = KmsAeadKeyFormatProto.newBuilder();
                String str = kmsAeadParameters.keyUri;
                formatBuilder.copyOnWrite();
                KmsAeadKeyFormatProto.setKeyUri((KmsAeadKeyFormatProto) formatBuilder.instance, str);
                templateBuilder.setValue(((KmsAeadKeyFormatProto) formatBuilder.build()).toByteString());
                // The variant becomes the template's output prefix type; parseParameters maps it
                // back with toVariant.
                templateBuilder.setOutputPrefixType(KmsKeyCodec.toOutputPrefixType(kmsAeadParameters.variant));
                return MultiHandler.of((KeyTemplate) templateBuilder.build());
            default:
                KmsEnvelopeKeyProto kmsEnvelopeKeyProto = (KmsEnvelopeKeyProto) parameters;
                KeyTemplateBuilder envelopeTemplateBuilder = KeyTemplate.newBuilder();
                envelopeTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
                KmsEnvelopeFormatProto envelopeFormat = KmsEnvelopeCodec.toProtoFormat(kmsEnvelopeKeyProto);
                envelopeTemplateBuilder.setValue(envelopeFormat.toByteString());
                envelopeTemplateBuilder.setOutputPrefixType(KmsEnvelopeCodec.toOutputPrefixType(kmsEnvelopeKeyProto.variant));
                return MultiHandler.of((KeyTemplate) envelopeTemplateBuilder.build());
        }
    }

    @Override
    public KeyParameters parseParameters(MultiHandler multiHandler) throws GeneralSecurityException {
        KeyUriValue variant;
        // Kind 7 parses KMS AEAD templates and any other kind parses envelope templates. The type
        // URL is checked first, so a mismatched template throws IllegalArgumentException, while a
        // malformed body throws GeneralSecurityException.
        switch (this.kind) {
            case 7:
                KeyTemplate keyTemplate = (KeyTemplate) multiHandler.secondary;
                if (!keyTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ".concat(keyTemplate.getTypeUrl()));
                }
                try {
                    // Decodes the template value as the format proto and keeps only its key URI;
                    // the output prefix type becomes the variant.
                    String keyUri = KmsAeadKeyFormatProto.parseFrom(keyTemplate.getValue(), ExtensionRegistry.empty()).getKeyUri();
                    variant = KmsKeyCodec.toVariant(keyTemplate.getOutputPrefixType());
                    return new KmsAeadParameters(keyUri, variant);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
                }
            default:
                KeyTemplate envelopeTemplate = (KeyTemplate) multiHandler.secondary;
                if (!envelopeTemplate.getTypeUrl().equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseParameters: ".concat(envelopeTemplate.getTypeUrl()));
                }
                KmsEnvelopeFormatProto envelopeFormat;
                try {
                    envelopeFormat = KmsEnvelopeFormatProto.parseFrom(envelopeTemplate.getValue(), ExtensionRegistry.empty());
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKeyFormat failed: ", e2);
                }
                // Converts back with the same envelope codec as serializeParameters, passing the
                // template's output prefix type.
                return KmsEnvelopeCodec.fromProtoFormat(envelopeFormat, envelopeTemplate.getOutputPrefixType());
        }
    }

    @Override
    public KeyTemplateSpec[] keyTemplates() {
        // Offers a single template: default flags with a size of 16.
        return new KeyTemplateSpec[]{new KeySizeTemplate(KeyTemplateFlags.DEFAULT, 16)};
    }

    @Override
    public int rankCodec(Object codec) {
        int i = this.kind;
        CodecInfoWrapper codecInfoWrapper = (CodecInfoWrapper) codec;
        // Kind 19 scores names starting with OMX.google or c2.android as 1, and scores the one raw
        // audio decoder name compared here as -1 below SDK 26. Everything else scores 0. Other
        // kinds score only OMX.google names as 1. For example, c2.android.aac.decoder gives 1 for
        // kind 19 but 0 otherwise.
        switch (i) {
            case 19:
                String str = codecInfoWrapper.name;
                return (str.startsWith("OMX.google") || str.startsWith("c2.android")) ? 1 : AndroidVersion.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
            default:
                return codecInfoWrapper.name.startsWith("OMX.google") ? 1 : 0;
        }
    }

    @Override
    public CoroutineUtils parseKey(KeyData keyData) throws GeneralSecurityException {
        // Kind 9 parses KMS AEAD keys and any other kind parses envelope keys. Each checks the
        // type URL, parses the proto body and rebuilds the parameters with the descriptor's output
        // prefix type and id requirement.
        switch (this.kind) {
            case 9:
                KeyDataDescriptor keyDataDescriptor = (KeyDataDescriptor) keyData;
                if (!keyDataDescriptor.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
                }
                try {
                    KmsAeadKeyProto keyProto = KmsAeadKeyProto.parseFrom(keyDataDescriptor.value, ExtensionRegistry.empty());
                    // Any version other than 0 is rejected even though parsing succeeded, and the
                    // message includes the parsed proto.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got " + keyProto);
                    }
                    return KmsAeadKeyHolder.create(new KmsAeadParameters(keyProto.getParams().getKeyUri(), KmsKeyCodec.toVariant(keyDataDescriptor.outputPrefixType)), keyDataDescriptor.idRequirement);
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", e);
                }
            default:
                KeyDataDescriptor keyDataDescriptor2 = (KeyDataDescriptor) keyData;
                if (!keyDataDescriptor2.typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsEnvelopeAeadProtoSerialization.parseKey");
                }
                try {
                    KmsEnvelopeAeadKeyProto envelopeKeyProto = KmsEnvelopeAeadKeyProto.parseFrom(keyDataDescriptor2.value, ExtensionRegistry.empty());
                    if (envelopeKeyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("KmsEnvelopeAeadKeys are only accepted with version 0, got " + envelopeKeyProto);
                    }
                    return KmsEnvelopeAeadKeyHolder.create(KmsEnvelopeCodec.fromProtoFormat(envelopeKeyProto.getParams(), keyDataDescriptor2.outputPrefixType), keyDataDescriptor2.idRequirement);
                } catch (InvalidProtocolBufferException e2) {
                    throw new GeneralSecurityException("Parsing KmsEnvelopeAeadKey failed: ", e2);
                }
        }
    }

    public KeystoreProvider createKeystore(Context context, KeystoreConfig keystoreConfig) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        // Kind 0 gives AndroidKeystore, 1 KeystoreHybrid, and any other kind KeystoreSoftware;
        // each gets the same context and config.
        switch (this.kind) {
            case 0:
                return new AndroidKeystore(context, keystoreConfig);
            case 1:
                return new KeystoreHybrid(context, keystoreConfig);
            default:
                return new KeystoreSoftware(context, keystoreConfig);
        }
    }

    @Override
    public Object createPrimitive(CoroutineUtils contextAwareKey) throws GeneralSecurityException {
        // Kind 4 wraps the AEAD for the key URI, kind 5 builds an envelope AEAD from the KEK's
        // AEAD and the DEK template, and other kinds look up a key manager by type URL. Kinds 4
        // and 5 attach the key's own output prefix bytes.
        switch (this.kind) {
            case 4:
                KmsAeadKeyHolder kmsAeadKeyHolder = (KmsAeadKeyHolder) contextAwareKey;
                // The client is looked up with the same URI that is then passed to getAead.
                return new KeyManagerEntry(PrimitiveRegistry.clientFor(kmsAeadKeyHolder.parameters.keyUri).getAead(kmsAeadKeyHolder.parameters.keyUri), kmsAeadKeyHolder.outputPrefix.toByteArray());
            case 5:
                KmsEnvelopeAeadKeyHolder kmsEnvelopeAeadKeyHolder = (KmsEnvelopeAeadKeyHolder) contextAwareKey;
                KmsEnvelopeKeyProto kmsEnvelopeKeyProto = kmsEnvelopeAeadKeyHolder.parameters;
                String str = kmsEnvelopeKeyProto.kekUri;
                ByteStringValue byteStringValue = kmsEnvelopeKeyProto.dekParameters;
                AeadPrimitive aead = PrimitiveRegistry.clientFor(str).getAead(str);
                byte[] unusedBytes = EnvelopeAead.constantBytes;
                KeyTemplate dekTemplate;
                try {
                    // keeps the checked exception reachable for the catch below
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // The DEK parameters are serialized and reparsed as a KeyTemplate; a parse
                    // failure surfaces as GeneralSecurityException.
                    dekTemplate = KeyTemplate.parseFrom(ProtoSerializer.serialize(byteStringValue), ExtensionRegistry.empty());
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                EnvelopeAead envelopeAead = new EnvelopeAead(dekTemplate, aead);
                return new KeyManagerEntry(envelopeAead, kmsEnvelopeAeadKeyHolder.outputPrefix.toByteArray());
            default:
                KeyDataDescriptor serialization = ((KeyReference) contextAwareKey).serialization;
                KeyReference.validate(serialization);
                // The id requirement is read before the switch and passed to the prefix builders
                // for ordinals 1, 2 and 4.
                Integer num = serialization.idRequirement;
                // Finds the KeyManager factory in the global registry under the key's type URL and
                // creates the manager from the serialized value.
                KeyManager keyManager = (KeyManager) KeyManagerRegistry.global.lookup(KeyManager.class, serialization.typeUrl).create(serialization.value);
                // Ordinal 0 and unknown prefix types are rejected; the primitive keeps the key
                // manager and the prefix computed in other cases.
                byte[] outputPrefix;
                // Ordinal 3 uses the shared empty prefix, so it needs no id. Ordinals 2 and 4
                // share one prefix builder, and ordinal 1 uses the versioned one.
                switch (serialization.outputPrefixType.ordinal()) {
                    case 1:
                        outputPrefix = OutputPrefixRegistry.versionedPrefix(num).toByteArray();
                        break;
                    case 0:
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                    case 2:
                        outputPrefix = OutputPrefixRegistry.prefix(num).toByteArray();
                        break;
                    case 3:
                        outputPrefix = OutputPrefixRegistry.emptyPrefix.toByteArray();
                        break;
                    case 4:
                        outputPrefix = OutputPrefixRegistry.prefix(num).toByteArray();
                        break;
                }
                return new PrimitiveResult(keyManager, outputPrefix);
        }
    }
}
