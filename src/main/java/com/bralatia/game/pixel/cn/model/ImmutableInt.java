/*
 * Wraps an int that is set once in the constructor and has no setter.
 */
package com.bralatia.game.pixel.cn.model;

public class ImmutableInt {
	private int value;

	public ImmutableInt(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
