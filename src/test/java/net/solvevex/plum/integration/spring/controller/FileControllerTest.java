/*
 * Drives FileController through MockMvc against a repository holding one Doc, checking how values
 * reached by a repository path are served. setUp gives that Doc id 1, an uploaded text file and a
 * 4x4 PNG image whose stream records being closed. It then adds OGNL rules for the doc's file and
 * image, creates a Plum over the repository and ognlRoot, and wires the controller. The tests
 * cover streaming, refused and missing paths, image scaling and size checks; tearDown destroys the
 * Plum.
 */
package net.solvevex.plum.integration.spring.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.sort.Sort;
import javax.imageio.ImageIO;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.image.FileImage;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.integration.spring.WebUploadFile;
import net.solvevex.plum.interaction.application.Plum;
import net.solvevex.plum.interaction.application.PlumFactory;
import net.solvevex.plum.ognl.BaseOgnlSecurityService;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.ognl.OgnlRule;
import net.solvevex.plum.repository.biz.ListCollection;
import net.solvevex.plum.repository.biz.SimpleExecutor;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;
import net.solvevex.plum.repository.collectionfactory.CollectionFactory;
import net.solvevex.plum.repository.meta.EntityMetaBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;

public class FileControllerTest {

	/**
	 * Entity with id, file and image but no setters, so setUp assigns the fields directly from the
	 * enclosing class.
	 */
	public static class Doc {
		private String id;
		private File file;
		private Image image;

		public Doc() {
		}

		public String getId() {
			return id;
		}

		public File getFile() {
			return file;
		}

		public Image getImage() {
			return image;
		}
	}

	private Plum plum;
	private MockMvc mvc;
	/**
	 * Set only by the image stream's close(), so the scaling test can check that the controller
	 * closed the stream it read.
	 */
	private boolean imageClosed;

	@Before
	public void setUp() throws Exception {
		Doc doc = new Doc();
		doc.id = "1";
		doc.file = new WebUploadFile(new MockMultipartFile("c1_input", "a.txt", "text/plain", "hello".getBytes()));
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
		// getInputStream hands out a fresh stream over the PNG bytes on every call, and closing
		// any of them flags imageClosed.
		doc.image = new FileImage(new MemoryFile(png.toByteArray()) {
			@Override
			public InputStream getInputStream() {
				return new ByteArrayInputStream(png.toByteArray()) {
					@Override
					public void close() {
						imageClosed = true;
					}
				};
			}
		});
		// Every create overload returns this same list and ignores condition and sort.
		final ListCollection<Doc> docs = new ListCollection<Doc>(Arrays.asList(doc), "id", Doc.class);
		Repository repository = new Repository();
		repository.register(new EntityMetaBuilder(Doc.class, "id").build(), new CollectionFactory<Doc>() {
			public Collection<Doc> create(Class<Doc> clazz) {
				return docs;
			}

			public Collection<Doc> create(Class<Doc> clazz, Condition condition) {
				return docs;
			}

			public Collection<Doc> create(Class<Doc> clazz, Condition condition, List<Sort> sorts) {
				return docs;
			}
		});
		// the one readable path: a doc's file
		OgnlRoot ognlRoot = new OgnlRoot();
		ognlRoot.init(repository, new BaseOgnlSecurityService() {
			{
				// The four classes line up with the four path segments, from Repository through
				// Collection and Doc to the value, and the requests for ids 1 and 2 both match the
				// *.
				rules.add(new OgnlRule("repository/doc/*/file", Repository.class, Collection.class, Doc.class, File.class));
				rules.add(new OgnlRule("repository/doc/*/image", Repository.class, Collection.class, Doc.class, Image.class));
			}
		});
		// Only the repository and ognlRoot are given; the created Plum has to be destroyed in
		// tearDown.
		plum = new PlumFactory(null, null, null, repository, null, ognlRoot).create();

		FileController controller = new FileController();
		// ReflectionTestUtils sets the field without a setter or injection; standaloneSetup builds
		// MockMvc around this one controller.
		ReflectionTestUtils.setField(controller, "transactionExecutor", new SimpleExecutor());
		mvc = MockMvcBuilders.standaloneSetup(controller).build();
	}

	@After
	public void tearDown() {
		plum.destroy();
	}

	@Test
	public void allowedFileIsStreamedAsAttachment() throws Exception {
		// Expects the body, the content type and an attachment Content-Disposition that carries
		// the upload's original name.
		mvc.perform(get("/file/repository/doc/1/file")).andExpect(status().isOk())
				.andExpect(content().string("hello")).andExpect(content().contentType("text/plain"))
				.andExpect(header().string("Content-Disposition", "attachment; filename=\"a.txt\""));
	}

	@Test
	public void pathWithoutRuleIsForbiddenAndMissingEntityNotFound() throws Exception {
		// id is a Doc property that no rule names, so the test expects 403; doc 2 matches the file
		// rule but has no entity, so it expects 404.
		mvc.perform(get("/file/repository/doc/1/id")).andExpect(status().isForbidden());
		mvc.perform(get("/file/repository/doc/2/file")).andExpect(status().isNotFound());
	}

	@Test
	public void imageIsScaledFromAClosedStream() throws Exception {
		// A 2x3 request differs from the 4x4 source ratio, so a 2x3 result shows that both sizes
		// are applied, not fitted to the ratio.
		byte[] jpg = mvc.perform(get("/file/repository/doc/1/image?width=2&height=3")).andExpect(status().isOk())
				.andReturn().getResponse().getContentAsByteArray();
		BufferedImage scaled = ImageIO.read(new ByteArrayInputStream(jpg));
		assertEquals(2, scaled.getWidth());
		assertEquals(3, scaled.getHeight());
		assertTrue(imageClosed);
	}

	@Test
	public void imageSizeOutOfRangeOrNotANumberIsAnError() throws Exception {
		// An oversized request is expected to be rejected with 400, while a non-numeric width is
		// expected to end in 500.
		mvc.perform(get("/file/repository/doc/1/image?width=100000&height=100000"))
				.andExpect(status().isBadRequest());
		mvc.perform(get("/file/repository/doc/1/image?width=wide&height=3"))
				.andExpect(status().isInternalServerError());
	}
}
