/*
 * Lazily creates the adapter named under fs_adapter_class and reuses it for the process.
 */
package com.welbelix.fusionsdk.baseadapter;

import com.welbelix.fusionsdk.helper.FusionConfigParamsHelper;

/** Holds the channel adapter that the fusion config names. */
public final class a {
    private static IAdapter adapter;

    public static IAdapter a() {
        // A null result is not cached, so every later call tries again.
        if (adapter == null) {
            adapter = (IAdapter) FusionConfigParamsHelper.getInstance().newInstance("fs_adapter_class");
        }
        return adapter;
    }
}
