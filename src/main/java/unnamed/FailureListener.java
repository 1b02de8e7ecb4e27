package unnamed;

import com.google.android.play.core.tasks.OnFailureListener;

public final class FailureListener implements OnFailureListener {

}
