package app.wheel.view;

public class IndexRange {
  public IndexRange() {
    this(0, 0);
  }

  /**
   * start and end are public and unchecked. start may exceed end.
   */
  public IndexRange(int start, int end) {
    this.start = start;
    this.end = end;
  }

  public int start;
  public int end;

  public int getEnd() {
    return end;
  }

  public int getStart() {
    return start;
  }

  /**
   * The number of items from start to end, both included.
   */
  public int getLength() {
    return getEnd() - getStart() + 1;
  }
}
