/*
 * Callbacks that receive the floating view when it is removed or clicked.
 */
package com.cn.obbedex.audioroom.custom;

public interface MagnetViewListener {
    void onRemove(FloatingMagnetView magnetView);

    void onClick(FloatingMagnetView magnetView);
}
