/*
 * Constants shared by the game classes: logical screen size, frame interval in milliseconds,
 * screen state codes and purchase amounts.
 */
package com.g9e.pick;

public interface GameDatas {
	/**
	 * 宽高度默认
	 */
	public static final int WIDTH = 720;
	public static final int HEIGHT = 1280;
	public static final int WITE_TIME = 55;//游戏循环间隔
	public static final byte MENU = 0;
	public static final byte ABOUT = 1;
	public static final byte SHOP = 2;
	public static final byte FIGHT = 3;
	/**
	 * Indexed by the same number that is passed to sendToPay.
	 */
	public static final int[] lifeNums = {1, 11, 23, 47, 59, 71, 95, 107, 119, 143, 179, 239, 299, 360};//生命值 
}
