package net.solvevex.plum.integration.spring.controller;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.common.ImageUtils;
import net.solvevex.common.nodelocator.ForbiddenException;
import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.MemoryFile;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.HandlerMapping;

@Controller
@RequestMapping("/file")
public class FileController
{
    /**
     * Upper bound in pixels for each side of a scaled image; a side above this or below 1 is
     * answered with 400.
     */
    private static final int MAX_SCALED_SIZE = 4096;

    @Autowired
    private Repository repository;

    @Autowired
    private TransactionExecutor transactionExecutor;

    /**
     * All outcomes are written straight to the response from inside the Callable run by
     * transactionExecutor; the Callable always returns null and the method returns nothing for
     * Spring to render.
     */
    @RequestMapping(value = "/**", method = RequestMethod.GET)
    public void get(HttpServletRequest request, final HttpServletResponse response)
    {
        // Spring stores the path matched under this mapping in the request, and the code below
        // expects it to begin with "/file/".
        final String restOfTheUrl = (String) request.getAttribute(HandlerMapping.PATH_WITHIN_HANDLER_MAPPING_ATTRIBUTE);

        transactionExecutor.execute(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                try
                {
                    OgnlRoot ognlRoot = PlumApplicationContextUtils.getOgnlRoot();
                    // Drops the first six characters, the length of "/file/", then splits on "/":
                    // "/file/a/b/c" becomes "a/b/c" and the names ["a","b","c"] passed to find.
                    String path = restOfTheUrl.substring("/file/".length());
                    String[] names = path.split("/");
                    Object targetObj = null;
                    try
                    {
                        // A null result becomes 404, while a ForbiddenException thrown during
                        // resolution is caught below and becomes 403.
                        targetObj = ognlRoot.find(names);
                        if (targetObj == null)
                        {
                            response.sendError(HttpServletResponse.SC_NOT_FOUND);
                            return null;
                        }

                        File file = null;

                        if (targetObj instanceof File)
                        {
                            file = (File) targetObj;
                        }
                        else if (targetObj instanceof Image)
                        {
                            Image image = (Image) targetObj;

                            String strWidth = request.getParameter("width");
                            String strHeight = request.getParameter("height");

                            // Scaling happens only when both parameters are present; with one or
                            // neither, the original image file is sent. A non-numeric value makes
                            // parseInt throw, which the outer catch turns into 500.
                            if (strWidth != null && strHeight != null)
                            {
                                int width = Integer.parseInt(strWidth);
                                int height = Integer.parseInt(strHeight);
                                // The scaled copy is held in memory, so its sides are kept within
                                // MAX_SCALED_SIZE.
                                if (width < 1 || height < 1 || width > MAX_SCALED_SIZE || height > MAX_SCALED_SIZE)
                                {
                                    response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                                    return null;
                                }
                                BufferedImage sourceImage;
                                try (InputStream imageIn = image.getFile().getInputStream())
                                {
                                    sourceImage = ImageIO.read(imageIn);
                                }

                                BufferedImage scaledImage = ImageUtils.scale(sourceImage, width, height);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // The scaled image is always encoded as JPEG, whatever the source
                                // format was, and is wrapped as a MemoryFile so writeFile can
                                // stream it like a stored file.
                                ImageIO.write(scaledImage, "jpg", baos);
                                baos.flush();

                                byte[] imageInByte = baos.toByteArray();
                                baos.close();

                                file = new MemoryFile(imageInByte);
                            }
                            else
                            {
                                file = image.getFile();
                            }
                        }
                        else if (targetObj instanceof Video)
                        {
                            Video video = (Video) targetObj;
                            file = video.getFile();
                        }
                        else if (targetObj instanceof Audio)
                        {
                            Audio audio = (Audio) targetObj;
                            file = audio.getFile();
                        }
                        // file is still null when the target is none of the four handled types or
                        // its media object has no file, and both cases are answered with 404.
                        if (file != null)
                        {
                            writeFile(response, file);
                            return null;
                        }
                        else
                        {
                            response.sendError(HttpServletResponse.SC_NOT_FOUND);
                            return null;
                        }
                    }
                    catch (ForbiddenException e)
                    {
                        response.sendError(HttpServletResponse.SC_FORBIDDEN);
                        return null;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    // Once writeFile has begun sending bytes, the response is committed and
                    // sendError would throw, so the status is changed only before that point.
                    if (!response.isCommitted())
                    {
                        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    }
                    return null;
                }
            }
        });
    }

    protected boolean checkPermission(String[] names, int depth, Object value)
    {
        return false;
    }

    /**
     * Sets the content type and length, then copies the file to the response in 4096-byte chunks;
     * a null file writes nothing. The input stream is closed in finally even if the copy fails,
     * while the output stream is closed only after a complete copy.
     */
    protected void writeFile(HttpServletResponse response, File file) throws IOException
    {
        if (file == null)
        {
            return;
        }
        response.setContentType(file.getContentType());
        response.setContentLength((int) file.getSize());
        String headerKey = "Content-Disposition";
        // StringUtils.isEmpty covers both null and "", so an unnamed file is sent without a
        // Content-Disposition header, and a named one is offered as a download, such as
        // attachment; filename="cat.jpg".
        if (!StringUtils.isEmpty(file.getName()))
        {
            String headerValue = String.format("attachment; filename=\"%s\"", file.getName());
            response.setHeader(headerKey, headerValue);
        }

        OutputStream outStream = response.getOutputStream();

        byte[] buffer = new byte[4096];
        int bytesRead = -1;

        InputStream inStream = file.getInputStream();

        try
        {
            while ((bytesRead = inStream.read(buffer)) != -1)
            {
                outStream.write(buffer, 0, bytesRead);
            }
        }
        finally
        {
            inStream.close();
        }
        outStream.close();
    }
}
