// Stand-in for the Sprinkles ORM library (not served by any registry): the rows of a query, read eagerly (no open cursor).
package se.emilsjolander.sprinkles;

import java.util.Iterator;
import java.util.List;

public class CursorList<T extends QueryResult> implements Iterable<T> {

    private final List<T> rows;

    CursorList(List<T> rows) {
        this.rows = rows;
    }

    public int size() {
        return rows.size();
    }

    public T get(int position) {
        return rows.get(position);
    }

    /** The rows are read eagerly, so there is no cursor to release. */
    public void close() {
    }

    @Override
    public Iterator<T> iterator() {
        return rows.iterator();
    }
}
