/*
 * Carries one int type, set in the constructor and never changed.
 */
package com.bralatia.game.pixel.cn.model;

/**
 * EventBus event telling the lists and headers what to refresh: 0 diamonds, 1 user, 2 user and
 * diamonds, 3 task dot seen, 5 reload templates, 6 redraw lists, 7 diamond dot seen.
 */
public class ListRefreshEvent {
	private int type;

	public ListRefreshEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Returns the same field as getType.
	 */
	public int getCode() {
		return type;
	}
}
