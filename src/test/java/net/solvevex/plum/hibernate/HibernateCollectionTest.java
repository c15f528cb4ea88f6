/*
 * Runs Repository searches through Hibernate on an in-memory H2 database that is rebuilt for each
 * test. setUp creates the schema from the two nested entities and stores two teams and five people
 * in one transaction. Each test then builds a condition, gets a Collection from the repository and
 * reads it inside a transaction on the thread's current session. tearDown closes the factory, and
 * create-drop drops the schema along with it.
 */
package net.solvevex.plum.hibernate;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import net.solvevex.plum.domain.repository.search.condition.Condition;
import net.solvevex.plum.domain.repository.search.condition.Conditions;
import net.solvevex.plum.domain.repository.search.condition.FieldsCondition;
import net.solvevex.plum.domain.repository.search.operator.StringOperator;
import net.solvevex.plum.domain.repository.search.value.FieldExpr;
import net.solvevex.plum.domain.repository.sort.Direction;
import net.solvevex.plum.domain.repository.sort.Sorts;
import net.solvevex.plum.repository.biz.interafce.Collection;
import net.solvevex.plum.repository.biz.interafce.Repository;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HibernateCollectionTest {

    /**
     * Exists only as the target of Person's many-to-one; queries reach its name through the path
     * "team.name".
     */
    @Entity
    public static class Team {
        @Id
        @GeneratedValue
        private Long id;
        private String name;

        /**
         * The no-argument constructor Hibernate uses to create instances when loading rows.
         */
        public Team() {
        }

        Team(String name) {
            this.name = name;
        }
    }

    @Entity
    public static class Person {
        @Id
        @GeneratedValue
        private Long id;
        private String name;
        private int age;
        /**
         * The join that the "team.name" condition in searchOnJoinedFieldIsSorted follows.
         */
        @ManyToOne
        private Team team;

        public Person() {
        }

        Person(String name, int age, Team team) {
            this.name = name;
            this.age = age;
            this.team = team;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
    }

    private SessionFactory sessionFactory;

    @Before
    public void setUp() {
        // With the "thread" context, getCurrentSession is bound to the calling thread and closed
        // when its transaction commits, so each begin and commit pair works in a session of its
        // own. DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections.
        sessionFactory = new Configuration()
                .setProperty("hibernate.connection.driver_class", "org.h2.Driver")
                .setProperty("hibernate.connection.url", "jdbc:h2:mem:plum;DB_CLOSE_DELAY=-1")
                .setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect")
                .setProperty("hibernate.hbm2ddl.auto", "create-drop")
                .setProperty("hibernate.current_session_context_class", "thread")
                .addAnnotatedClass(Team.class)
                .addAnnotatedClass(Person.class)
                .buildSessionFactory();
        Session session = sessionFactory.getCurrentSession();
        session.beginTransaction();
        Team red = new Team("Red");
        Team blue = new Team("Blue");
        session.persist(red);
        session.persist(blue);
        // The rows cover each branch of the conditions: "anton" is lower case, Adam is under 18,
        // and Bob starts without an "a" but is over 40.
        for (Person p : Arrays.asList(new Person("Anna", 30, red), new Person("anton", 22, blue),
                new Person("Bob", 45, red), new Person("Carla", 38, blue), new Person("Adam", 15, red))) {
            session.persist(p);
        }
        session.getTransaction().commit();
    }

    @After
    public void tearDown() {
        sessionFactory.close();
    }

    @Test
    public void repositorySearchReturnsMatchingRowsInSortOrderByPage() {
        // Tracing the condition: Anna (30) and anton (22) match "a%", so the like ignores case;
        // Bob (45) matches by age. Carla (38) fails both branches, and Adam (15) fails age >= 18,
        // which leaves three people.
        Repository repository = new Repository();
        HibernateUtils.registerEntityClasses(repository, sessionFactory);
        Condition condition = Conditions.and(
                Conditions.or(Conditions.like("name", "a%"), Conditions.greaterThan("age", 40)),
                Conditions.greaterThanOrEquals("age", 18));
        Collection<Person> people = repository.getCollection(Person.class, condition,
                new Sorts().add("age", Direction.DESCENDING).getList());

        // Reading happens inside a transaction, because with the "thread" context session work
        // outside one is refused.
        sessionFactory.getCurrentSession().beginTransaction();
        assertEquals(3, people.size());
        // By the expected values, the first argument is the page size and the second the page
        // index. Sorted by age descending, page 0 is Bob (45) and Anna (30), and page 1 holds the
        // remaining anton (22).
        assertEquals(Arrays.asList("Bob", "Anna"), names(people.getByPage(2, 0)));
        assertEquals(Arrays.asList("anton"), names(people.getByPage(2, 1)));
        sessionFactory.getCurrentSession().getTransaction().commit();
    }

    @Test
    public void searchOnJoinedFieldIsSorted() {
        Repository repository = new Repository();
        HibernateUtils.registerEntityClasses(repository, sessionFactory);
        // The pattern "red" has no wildcard yet matches team "Red". Adam is in Red but fails age >
        // 18, so only Bob and Anna remain.
        Condition condition = Conditions.and(Conditions.like("team.name", "red"),
                Conditions.greaterThan("age", 18));
        Collection<Person> people = repository.getCollection(Person.class, condition,
                new Sorts().add("age", Direction.DESCENDING).getList());

        sessionFactory.getCurrentSession().beginTransaction();
        assertEquals(Arrays.asList("Bob", "Anna"), names(people.getAll()));
        sessionFactory.getCurrentSession().getTransaction().commit();
    }

    @Test
    public void fieldToFieldLikeComparesWithTheOtherFieldsValue() {
        Repository repository = new Repository();
        HibernateUtils.registerEntityClasses(repository, sessionFactory);
        // Compares each name with itself; no name holds % or _, so every row is LIKE itself and
        // all five match.
        Condition condition = new FieldsCondition(new FieldExpr("name"), new FieldExpr("name"),
                StringOperator.LIKE);
        Collection<Person> people = repository.getCollection(Person.class, condition);

        sessionFactory.getCurrentSession().beginTransaction();
        assertEquals(5, people.size());
        sessionFactory.getCurrentSession().getTransaction().commit();
    }

    /**
     * Keeps list order so the assertions check the sort as well.
     */
    private List<String> names(List<Person> people) {
        List<String> names = new ArrayList<String>();
        for (Person p : people) {
            names.add(p.getName());
        }
        return names;
    }
}
