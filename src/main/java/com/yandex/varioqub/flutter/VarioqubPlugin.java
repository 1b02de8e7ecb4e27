/*
 * Flutter plugin that, on attach, passes the engine's binary messenger and a VarioqubImpl built
 * from the application context to Pigeon.VarioqubPigeon.setup; detaching does nothing.
 */
package com.yandex.varioqub.flutter;

import com.yandex.varioqub.flutter.pigeon.Pigeon;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class VarioqubPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        Pigeon.VarioqubPigeon.setup(
                binding.getBinaryMessenger(),
                new VarioqubImpl(
                        binding.getApplicationContext()
                )
        );
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {

    }
}
