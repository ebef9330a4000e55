/*
 * Empty base type for the event classes; it carries no data.
 */
package com.mitano.english.ui.event;

public class BaseEvent {
}
