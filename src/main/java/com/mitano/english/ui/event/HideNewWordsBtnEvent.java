/*
 * Empty event extending BaseEvent; its type alone is the message.
 */
package com.mitano.english.ui.event;

public class HideNewWordsBtnEvent extends BaseEvent{
}
