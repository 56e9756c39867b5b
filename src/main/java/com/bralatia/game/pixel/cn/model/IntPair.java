/*
 * Holds two ints. The constructor takes second before first, so new IntPair(1, 2) gives getFirst()
 * 2 and getSecond() 1.
 */
package com.bralatia.game.pixel.cn.model;

public class IntPair {
	private int first,second;
	public IntPair(int second,int first){
		this.first=first;
		this.second=second;
	}
	public int getFirst() {
		return first;
	}
	public int getSecond() {
		return second;
	}
}
