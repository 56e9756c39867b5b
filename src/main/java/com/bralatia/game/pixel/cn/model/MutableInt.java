/*
 * A mutable int box whose value can be read and replaced through its getter and setter.
 */
package com.bralatia.game.pixel.cn.model;

public class MutableInt {
    private int value;
	public MutableInt(int value){
		this.value=value;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	
}
