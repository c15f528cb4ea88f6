package example.addressbook;

import java.nio.charset.StandardCharsets;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.interaction.InteractionUtils;
import net.solvevex.plum.interaction.action.annotation.Interaction;
import net.solvevex.plum.view.component.FileView;
import net.solvevex.plum.view.component.containers.window.ModalResult;

/**
 * The "Tools" menu: inform and confirm from inside an interaction, and a file to download.
 */
public class Tools {

	@Interaction(index = 1, name = "Inform and confirm")
	public void informAndConfirm() {
		ModalResult answer = InteractionUtils.confirm("Do you like this example?");
		InteractionUtils.inform("Your answer", answer == ModalResult.YES ? "Glad to hear it." : "Noted.");
	}

	@Interaction(index = 2, name = "Upload a file")
	public String upload(File file) {
		return file == null ? "No file." : file.getName() + ": " + file.getSize() + " bytes received.";
	}

	/** Shows a file view whose link downloads the text as a file. */
	@Interaction(index = 3, name = "Download a file")
	public void download(String text) {
		FileView fileView = new FileView();
		fileView.setValue(new MemoryFile((text == null ? "" : text).getBytes(StandardCharsets.UTF_8)));
		InteractionUtils.inform("Your file", fileView);
	}
}
