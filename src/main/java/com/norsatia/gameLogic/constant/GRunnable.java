package com.norsatia.gameLogic.constant;

/**
 * A two-phase callback: start when something begins, end with its result.
 */
public interface GRunnable<T> {
	void start(T value);

	void end(T value);
}
