/*
 * Spring factory bean that creates one Repository after its properties are set and returns that
 * same instance every time. If a Hibernate SessionFactory was injected, its entity classes are
 * registered into the repository before it is handed out.
 */
package net.solvevex.plum.integration.spring.hibernate;

import net.solvevex.plum.hibernate.HibernateUtils;
import net.solvevex.plum.repository.biz.interafce.Repository;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class RepositoryFactoryBean implements FactoryBean<Repository>,InitializingBean {
    private Repository repository;
    private SessionFactory sessionFactory;

    public SessionFactory getSessionFactory() {
        return sessionFactory;
    }

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * Spring calls this after the setters, so the repository exists by the time the container asks
     * for it. Without a session factory, the repository is returned with no registration step.
     */
    public void afterPropertiesSet() throws Exception {
        repository=new Repository();
        if(sessionFactory!=null) {
            HibernateUtils.registerEntityClasses(repository,sessionFactory);
        }
    }

    @Override
    public Repository getObject() throws Exception {
        return repository;
    }

    @Override
    public Class<?> getObjectType() {
        return Repository.class;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

}
