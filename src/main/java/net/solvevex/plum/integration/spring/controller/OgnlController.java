/*
 * Serves a file reached by two OGNL expressions given as request parameters: object is evaluated
 * against the application OgnlRoot, and field is evaluated against the entity that object yields.
 * Each expression must be a simple navigation chain, or the request is answered with 400. A null
 * entity gets 404, and checkPermission decides between going on and answering 403. The field value
 * is unwrapped to a File as in FileController, with no scaling, and writeFile streams it. Any
 * exception prints its stack trace and becomes 500 if the response is not yet committed.
 */
package net.solvevex.plum.integration.spring.controller;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.solvevex.plum.input.value.File;
import net.solvevex.plum.input.value.audio.Audio;
import net.solvevex.plum.input.value.image.Image;
import net.solvevex.plum.input.value.video.Video;
import net.solvevex.plum.interaction.application.PlumApplicationContextUtils;
import net.solvevex.plum.ognl.OgnlRoot;
import net.solvevex.plum.repository.biz.TransactionExecutor;
import net.solvevex.plum.repository.biz.interafce.Repository;

import ognl.Ognl;
import ognl.OgnlContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/object")
public class OgnlController
{
    @Autowired
    private Repository repository;

    @Autowired
    private TransactionExecutor transactionExecutor;

    @RequestMapping("/**")
    public void app(HttpServletRequest request, final HttpServletResponse response,
            @RequestParam final String object, @RequestParam final String field)
    {
        transactionExecutor.execute(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                try
                {

                    Object expr = Ognl.parseExpression(object);

                    OgnlRoot ognlRoot = PlumApplicationContextUtils.getOgnlRoot();

                    OgnlContext ctx = new OgnlContext();

                    // Checked before evaluation so that only property-path expressions reach
                    // getValue. For example, object "catalog.product" with field "image" reads the
                    // product of catalog from the root, then the image of that product.
                    if (!Ognl.isSimpleNavigationChain(expr, ctx))
                    {
                        response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                        return null;
                    }

                    Object entityObj = Ognl.getValue(expr, ctx, ognlRoot);

                    if (entityObj == null)
                    {
                        response.sendError(HttpServletResponse.SC_NOT_FOUND);
                        return null;
                    }

                    // As written here checkPermission returns false, so without an override every
                    // entity that is found is answered with 403 and the field expression is never
                    // parsed.
                    if (checkPermission(entityObj))
                    {
                        expr = Ognl.parseExpression(field);

                        // A fresh context is built for the second expression rather than reusing
                        // the first.
                        ctx = new OgnlContext();

                        if (!Ognl.isSimpleNavigationChain(expr, ctx))
                        {
                            response.sendError(HttpServletResponse.SC_BAD_REQUEST);
                            return null;
                        }

                        Object targetObj = Ognl.getValue(expr, ctx, entityObj);

                        File file = null;
                        if (targetObj instanceof File)
                        {
                            file = (File) targetObj;
                        }
                        else if (targetObj instanceof Image)
                        {
                            Image image = (Image) targetObj;
                            file = image.getFile();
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
                        // When the field value is none of the handled types or has no file,
                        // nothing is written and no error status is set.
                        if (file != null)
                        {
                            writeFile(response, file);
                        }
                    }
                    else
                    {
                        response.sendError(HttpServletResponse.SC_FORBIDDEN);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    if (!response.isCommitted())
                    {
                        response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                    }
                }
                return null;
            }
        });
    }

    /**
     * Decides whether the entity found by the object expression may be served; it is protected, so
     * a subclass can override it.
     */
    protected boolean checkPermission(Object value)
    {
        return false;
    }

    /**
     * Streams the file as FileController.writeFile does, except that the attachment header is set
     * whenever the name is non-null, so an empty name still produces filename="".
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
        String headerValue = String.format("attachment; filename=\"%s\"", file.getName());
        if (file.getName() != null)
        {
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
