/*
 * Passed to LoadService.setCallBack, it receives the service's context and the cached view of the
 * chosen state.
 */
package com.cn.obbedex.view.loadsir.core;

import android.content.Context;
import android.view.View;

/**
 * Lets the caller work on a state's view, for example to start an animation in it.
 */
public interface Transport {
    void order(Context context, View view);
}
