package com.norsatia.gameLogic.constant;

/**
 * How a role is obtained: free from the start, bought with gold, or bought with money.
 */
public enum BuyType {
	free, gold, rmb
}
