// Stand-in for the Sprinkles ORM library (not served by any registry): marker for classes a Query can fill.
package se.emilsjolander.sprinkles;

public interface QueryResult {
}
