// Stand-in for the Play measurement internal service task: the service it refreshes.
package measurement;

public class ServiceTask {
    public final Service service;

    public ServiceTask(Service service) {
        this.service = service;
    }

    public interface Service {
        void refresh();
    }
}
