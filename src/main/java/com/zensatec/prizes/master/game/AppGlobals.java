/*
 * One Gson instance that the game's code shares for JSON.
 */
package com.zensatec.prizes.master.game;

import com.google.gson.Gson;

public class AppGlobals {
    public static Gson serializer = new Gson();
}
