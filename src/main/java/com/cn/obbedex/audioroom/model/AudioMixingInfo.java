/*
 * Plain holder with public fields; nothing checks the values or sets defaults.
 */
package com.cn.obbedex.audioroom.model;

/**
 * Settings of playing a music file into the room's audio.
 */
public class AudioMixingInfo {
    public String path;
    public int cycle;
    public boolean loop;
    public boolean replace;
    public float volume;
}
