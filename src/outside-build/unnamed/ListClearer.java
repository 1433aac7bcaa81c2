package unnamed;

import java.util.List;

/** Clears the list it is given. */
public class ListClearer implements ObjectPools.ResetAction {
  @Override public void accept(Object value) {
    List list = (List) value;
    list.clear();
  }
}
