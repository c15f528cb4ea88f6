/*
 * Maps /plum.htm onto the AbstractController base, supplying "default" as the view name from its
 * getViewName override.
 */
package net.solvevex.plum.integration.spring.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/plum.htm")
public class DefaultController extends AbstractController
{
    private String VIEW_NAME = "default";

    @Override
    protected String getViewName()
    {
        return VIEW_NAME;
    }
}
