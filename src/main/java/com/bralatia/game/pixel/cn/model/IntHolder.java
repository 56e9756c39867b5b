/*
 * A mutable int box, so several holders of one reference see each update.
 */
package com.bralatia.game.pixel.cn.model;

public class IntHolder {
	private int value;
	public IntHolder(int value){
		this.value=value;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	
}
