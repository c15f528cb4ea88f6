/*
 * Spring MVC configuration that enables annotation-driven MVC and pulls in the messaging setup
 * from MessageConfig. It registers the file and push-acknowledgement controllers as beans and maps
 * two URL prefixes onto classpath folders for static files.
 */
package net.solvevex.plum.integration.spring.javaconfig.mvc;

import net.solvevex.plum.integration.spring.controller.FileController;
import net.solvevex.plum.integration.spring.controller.PushAckController;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.ResourceHandlerRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@EnableWebMvc
@Configuration
@Import(MessageConfig.class)
public class MvcConfig extends WebMvcConfigurerAdapter {



    /**
     * Both controllers are created as beans of this context, so their request mappings are picked
     * up by the MVC setup enabled above.
     */
    @Bean
    public PushAckController pushAckController(){
        return new PushAckController();
    }

    @Bean
    public FileController fileController(){
        return new FileController();
    }
    @Override
    public void addResourceHandlers(ResourceHandlerRegistry registry) {
        // A request for /plumresources/css/a.css is served from that classpath folder plus
        // css/a.css.
        registry.addResourceHandler("/plumresources/**").addResourceLocations("classpath:/net/solvevex/plum/view/web/plumresources/");
        // SockJS and STOMP for plum.js's push mode, from the webjars.
        registry.addResourceHandler("/webjars/**").addResourceLocations("classpath:/META-INF/resources/webjars/");
    }
}
