// Stand-in for androidx.viewbinding:viewbinding, which no registry reached here serves:
// the one member that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
