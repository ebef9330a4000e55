/*
 * Empty event posted on the default EventBus after a word's collected state is toggled.
 */
package com.mitano.english.ui.event;

public class CollectEvent extends BaseEvent{
}
