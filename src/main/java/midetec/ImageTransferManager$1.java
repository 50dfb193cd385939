package midetec;

import java.util.TimerTask;
import java.util.UUID;

class ImageTransferManager$1 extends TimerTask {

	  final UUID id;

	  final ImageTransferManager manager;

	  ImageTransferManager$1(final ImageTransferManager manager, final UUID id) {
	    super();
	    this.manager = manager;
	    this.id = id;
	  }

	  @Override
     public void run() {
       this.manager.chunks.remove(this.id);
    }

}
