package com.norsatia.gameLogic.listener;

/** A typed click callback: the chosen object is handed to clicked(). */
public interface ClickCallListener<T> {
    void clicked(T obj);
}
