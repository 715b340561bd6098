package com.zensatec.prizes.master.game;

// Marks the classes whose names the game's scripts and the engine use.
public interface UnProguard {
}
