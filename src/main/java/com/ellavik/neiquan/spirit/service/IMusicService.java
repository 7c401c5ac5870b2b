/*
 * Declares four playback operations, each taking a position index and the list of songs it applies
 * to.
 */
package com.ellavik.neiquan.spirit.service;

import java.util.ArrayList;

public interface IMusicService {
    void play(int position, ArrayList<String> songs);
    void previous(int position, ArrayList<String> songs);
    void next(int position, ArrayList<String> songs);
    void pause(int position, ArrayList<String> songs);
}
