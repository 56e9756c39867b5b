/*
 * A mutable box for one String, read and replaced through getText and setText; null is stored as
 * given.
 */
package com.bralatia.game.pixel.cn.model;

public class StringHolder {
	private String string;
	public StringHolder(String string){
		this.string=string;
	}
	public String getText() {
		return string;
	}
	public void setText(String string) {
		this.string = string;
	}
	
}
